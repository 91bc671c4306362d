/*
 * Lists one user's posts in pages and keeps the list in step with praise, collect and report
 * events. loadData resets the page counter, builds a new list and adapter, and requests page 0.
 * Each UsersDynamicCallback response appends the returned items and leaves load-more on only after
 * a full page. Load-more advances page before each request, and an error on a later page rolls it
 * back. Praise and collect events update matching items by id, and a UserEvent reloads everything
 * for the new user.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.UsersModel;
import com.belvinex.shejiao.net.UsersDynamicListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DynamicAdapter;

import app.dynamic.ui.DynamicListHandler;

import app.event.CollectEvent;
import app.event.DynamicItem;
import app.event.UserEvent;
import app.event.ReportEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentHome02Binding;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class UsersHomeFragment_02 extends Fragment {
    public UsersModel usersModel;

    public FragmentHome02Binding binding;

    /**
     * Recreated empty in loadData and handed to the adapter; the event handlers search it by id.
     */
    public List<DynamicModel> dynamicList;
    public DynamicAdapter adapter;

    public DynamicListHandler reportHandler;

    public final int pageSize = 20;
    /**
     * Index of the last requested page, with 0 as the first. loadMore raises it and a load-more
     * error lowers it again.
     */
    public int page = 0;

    /**
     * Passed to DynamicListHandler and matched against ReportEvent.requestCode, so only reports started
     * from this list are submitted here.
     */
    public final int requestCode = 1002;

    public View rootView;

    public final View createEmptyView() {
        // Passing the list's parent gives the empty layout matching layout parameters without
        // attaching it; the button is hidden so only the tip shows.
        View view = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tipsText = view.findViewById(R.id.tv1);
        TextView button = view.findViewById(R.id.button);
        tipsText.setText(R.string.empty_tips_04);
        button.setVisibility(View.GONE);
        return view;
    }

    /**
     * Starts a fresh list and adapter, then requests the first page.
     */
    public final void loadData() {
        if (usersModel != null) {
            page = 0;
            dynamicList = new ArrayList<>();
            // A new adapter is built because the list object was replaced; the event handlers read
            // the adapter field, so they follow the replacement.
            setupAdapter();
            new UsersDynamicCallback().request(usersModel.uid, page, pageSize);
        }
    }

    public final void setupAdapter() {
        adapter = new DynamicAdapter(dynamicList);
        adapter.setEmptyView(createEmptyView());
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        reportHandler = new DynamicListHandler(getActivity(), binding.recyclerView, adapter, requestCode);
        adapter.setOnItemChildClickListener(reportHandler);
        adapter.setOnItemClickListener(reportHandler);
        binding.recyclerView.setAdapter(adapter);
        // Load-more stays off until the first page arrives, and the shimmer placeholder covers the
        // list in the meantime.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.showShimmerAdapter();
    }

    public final void bindRefreshListener() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> UsersHomeFragment_02.this.loadMore(refreshLayout));
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and an error rolls it back.
        ++this.page;
        new UsersDynamicCallback().request(usersModel.uid, page, pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only on the first call, so the first page is requested and the load-more
        // listener is bound only once; later calls reuse and detach the root.
        if (rootView == null) {
            binding = FragmentHome02Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            if (usersModel == null && getActivity() instanceof UsersHomeActivity) usersModel = ((UsersHomeActivity) getActivity()).user;
            loadData();
            bindRefreshListener();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onDestroy, so the check stops a repeated onStart from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersHomeEvent(UserEvent event) {
        this.usersModel = event.model;
        // A new user discards the current list and starts again from page 0.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        // Every item with the collected post's id is updated, not just the first. Its button is
        // refreshed only if that item's view is currently bound.
        if (dynamicList != null && dynamicList.size() > 0) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (event.collect.dynamic_id == dynamicList.get(i).id) {
                    adapter.getData().get(i).isCollect = event.collect.isCollect;
                    LikeButton rb = (LikeButton) adapter.getViewByPosition(i, R.id.collect_btn);
                    if (rb != null) {
                        rb.setLiked(event.collect.isCollect);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        if (event.requestCode == requestCode) {
            reportHandler.submitReport(event.report);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        // Only DYNAMIC events apply. The first item with a matching id gets event.enabled and
        // event.commentCount as its praise state and count.
        if (event.type == DynamicItem.DynamicType.DYNAMIC) {
            if (dynamicList == null || dynamicList.size() <= 0) {
                return;
            }
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).id == event.dynamicId) {
                    updatePraise(i, event.enabled, event.commentCount);
                    break;
                }
            }
        }
    }

    /**
     * isPraise and praiseNum are always stored; the button is refreshed only when its view is found. Exceptions such
     * as an out-of-range position are printed and dropped.
     */
    public final void updatePraise(int position, boolean isPraise, int praiseCount) {
        try {
            adapter.getData().get(position).isPraise = isPraise;
            adapter.getData().get(position).praiseNum = praiseCount;
            LikeButton likeButton = (LikeButton) adapter.getViewByPosition(position, R.id.praise_btn);
            if (likeButton != null) {
                likeButton.setLiked(isPraise);
                likeButton.setRightTextNum(praiseCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class UsersDynamicCallback extends UsersDynamicListRequest {

        @Override
        public void onPostExecute(List<DynamicModel> result) {
            // Ends any running load-more animation on every response. Load-more stays on only for
            // a batch of at least pageSize items: 20 items keep it on, while 7 or none turn it
            // off.
            binding.refreshLayout.finishLoadMore();
            if (result != null && result.size() > 0) {
                binding.refreshLayout.setEnableLoadMore(true);
                adapter.addData(result);
                if (result.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            // On the first page, or while the list is still empty, the shimmer is removed 300 ms
            // later.
            if (dynamicList == null || dynamicList.size() == 0 || page == 0) {
                binding.recyclerView.postDelayed(this::hideShimmer, 300);
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // Load-more failures change the refresh layout state and roll back the page. A failed
            // first page hides the placeholder.
            if (page > 0) {
                binding.refreshLayout.finishLoadMore(false);
                // For example, if the request for page 2 fails, page goes back to 1, so the next
                // load-more asks for page 2 again.
                page--;
            } else {
                binding.recyclerView.hideShimmerAdapter();
            }
            ToastUtils2.showToast(errorResult.msg);
        }
    }

}
