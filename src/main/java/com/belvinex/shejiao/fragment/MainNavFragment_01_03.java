/*
 * Shows a paged feed of DynamicModel items in a shimmer-backed RecyclerView inside a refresh
 * layout, and keeps the rows in step with follow, praise, collect, delete and report events from
 * the default EventBus. onCreateView builds the view once: it locks refresh and load-more, creates
 * the list and adapter, fires the first request and wires the listeners. Every request goes
 * through a fresh NewestDynamicListCallback, whose onPostExecute clears the adapter data when
 * pageIndex is 0 and appends otherwise. The event handlers find a row by matching ids in
 * dynamicList and use that index as the adapter position.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.net.MainNewestDynamicListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DynamicAdapter;

import app.dynamic.ui.DynamicListHandler;

import app.event.CollectEvent;
import app.event.DynamicItem;
import app.event.FollowEvent;
import app.event.PositionEvent;
import app.event.ReportEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentMainNav0103Binding;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_01_03 extends Fragment {
    /**
     * Zero means the next response replaces the data, and onLoadMore bumps it so the response is
     * appended; on load-more it is not sent to the server, the last item's id is sent instead.
     */
    public int pageIndex = 0;
    /**
     * Request code handed to reportHandler; onReportSelectEvent ignores any ReportEvent whose
     * requestCode differs from it.
     */
    public final int reportType = 1003;
    /**
     * Kept across onCreateView calls so the list, adapter and loaded data survive the view being
     * recreated.
     */
    public View rootView;
    public DynamicListHandler reportHandler;
    public FragmentMainNav0103Binding binding;
    public DynamicAdapter dynamicAdapter;
    public List<DynamicModel> dynamicList;

    public MainNavFragment_01_03() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a later onStart from registering a second time, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built only on the first call; later calls reuse rootView and load nothing.
        if (rootView == null) {
            binding = FragmentMainNav0103Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            // Refresh and load-more stay off until onPostExecute gets a first non-empty page with
            // pageIndex 0; if that page is empty, only the empty view's click can retry.
            disableRefreshLoadMore();
            loadData();
            setListeners();
        }
        // A reused rootView may still be attached to the previous container, and Android throws
        // IllegalStateException when adding a view that already has a parent, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void onEmptyClick(View view) {
        // Retry from the empty view: the shimmer is shown again, and since dynamicList is still
        // empty, onPostExecute hides it 300 ms after the response.
        binding.recyclerView.showShimmerAdapter();
        pageIndex = 0;
        new NewestDynamicListCallback().request(pageIndex);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        new NewestDynamicListCallback().request(pageIndex);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Leaving 0 makes onPostExecute append rather than replace.
        pageIndex++;
        // 以最后一条动态的 id 作为分页依据
        int lastDynamicId = 0;
        if (dynamicList != null && dynamicList.size() > 0) {
            lastDynamicId = dynamicList.get(dynamicList.size() - 1).id;
        }
        // For example, with 20 items whose last id is 5012, pageIndex goes from 0 to 1 and
        // request(5012) is sent; an empty list sends 0.
        new NewestDynamicListCallback().request(lastDynamicId);
    }

    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view_09, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv1)).setText(R.string.empty_tips_17);
        ((TextView) view.findViewById(R.id.tv2)).setText(R.string.empty_tips_18);
        view.setOnClickListener(this::onEmptyClick);
        return view;
    }

    /**
     * Must run after dynamicList is created, because the adapter is built on it; load-more is
     * switched off and the shimmer shown until the first response.
     */
    public final void initAdapter() {
        dynamicAdapter = new DynamicAdapter(dynamicList);
        dynamicAdapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(dynamicAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.showShimmerAdapter();

        // One handler serves both item and item-child clicks; it receives reportType, the code
        // onReportSelectEvent filters on, and is the object submitReport is later called on.
        reportHandler = new DynamicListHandler(getActivity(), binding.recyclerView, dynamicAdapter, reportType);
        dynamicAdapter.setOnItemChildClickListener(reportHandler);
        dynamicAdapter.setOnItemClickListener(reportHandler);
    }

    /**
     * Runs only in the first onCreateView pass; request(0) matches pageIndex 0, so the response
     * replaces the adapter data.
     */
    public final void loadData() {
        dynamicList = new ArrayList<>();
        initAdapter();
        new NewestDynamicListCallback().request(0);
    }

    public final void disableRefreshLoadMore() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }

    public final void setListeners() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Finds each feed item whose recommendUsers holds the followed uid and asks the nested list in
     * that row to rebind entry j; only the view is refreshed, no model field changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            if (dynamicList == null) {
                return;
            }
            for (int i = 0; i < dynamicList.size(); i++) {
                DynamicModel model = dynamicList.get(i);
                if (model != null && model.recommendUsers != null && model.recommendUsers.size() > 0) {
                    for (int j = 0; j < model.recommendUsers.size(); j++) {
                        UsersRecommendFollowModel recommend = model.recommendUsers.get(j);
                        if (event.follow.uid == recommend.uid) {
                            // When no view comes back for row i, or it has no adapter, nothing is
                            // notified for that row.
                            RecyclerView recyclerViewHeader = (RecyclerView) dynamicAdapter.getViewByPosition(i, R.id.recycler_view);
                            if (recyclerViewHeader != null && recyclerViewHeader.getAdapter() != null) {
                                recyclerViewHeader.getAdapter().notifyItemChanged(j);
                            }
                            // This break ends only the inner loop, so later feed items holding the
                            // same user are refreshed too.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updatePraise(int position, boolean isPraise, int praiseNum) {
        // The try block absorbs a position outside the adapter data, which would otherwise throw
        // from get.
        try {
            // The model is set before the view check, so a later rebind still shows it.
            dynamicAdapter.getData().get(position).isPraise = isPraise;
            dynamicAdapter.getData().get(position).praiseNum = praiseNum;
            LikeButton likeButton = (LikeButton) dynamicAdapter.getViewByPosition(position, R.id.praise_btn);
            if (likeButton != null) {
                likeButton.setLiked(isPraise);
                likeButton.setRightTextNum(praiseNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        // Only DYNAMIC events are handled; the first item with a matching id goes to updatePraise
        // with the event's enabled flag and commentCount value.
        if (event.type != DynamicItem.DynamicType.DYNAMIC) {
            return;
        }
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

    /**
     * This loop has no break, so every item with the event's dynamic_id is updated, the model
     * first and then the collect button when its view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        if (dynamicList == null || dynamicList.size() <= 0) {
            return;
        }
        for (int i = 0; i < dynamicList.size(); i++) {
            if (event.collect.dynamic_id == dynamicList.get(i).id) {
                dynamicAdapter.getData().get(i).isCollect = event.collect.isCollect;
                LikeButton likeButton = (LikeButton) dynamicAdapter.getViewByPosition(i, R.id.collect_btn);
                if (likeButton != null) {
                    likeButton.setLiked(event.collect.isCollect);
                }
            }
        }
    }

    /**
     * Removes the first item whose id equals event.position; the try block absorbs a failing
     * remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicEvent(PositionEvent event) {
        try {
            if (dynamicList == null || dynamicList.size() <= 0) {
                return;
            }
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).id == event.position) {
                    dynamicAdapter.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events keep arriving while the fragment is stopped but not
        // yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        if (event.requestCode != reportType) {
            return;
        }
        // reportHandler is set in initAdapter during the first onCreateView.
        reportHandler.submitReport(event.report);
    }

    /**
     * A new instance serves each request; as an inner class it reads the fragment's binding,
     * pageIndex and adapter when the response arrives, not when the request was made.
     */
    public class NewestDynamicListCallback extends MainNewestDynamicListRequest {
        private void hideShimmerAfterError() {
            binding.recyclerView.hideShimmerAdapter();
        }

        private void hideShimmerAfterLoad() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onPostExecute(List<DynamicModel> list) {
            // Checked before addData: an empty list means a first load or retry, so the shimmer is
            // hidden 300 ms later.
            if (dynamicList == null || dynamicList.size() == 0) {
                binding.recyclerView.postDelayed(this::hideShimmerAfterLoad, 300);
            }
            // Both finish calls run on every response, ending whichever gesture started the
            // request.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            if (list != null && list.size() > 0) {
                // With pageIndex 0 (first load, refresh or empty-view retry) old data is cleared
                // and both gestures enabled; an empty response changes nothing, so an empty
                // refresh leaves old rows in place.
                if (pageIndex == 0) {
                    binding.refreshLayout.setEnableRefresh(true);
                    binding.refreshLayout.setEnableLoadMore(true);
                    dynamicAdapter.getData().clear();
                }
                dynamicAdapter.addData(list);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                // Emptiness is read from the adapter data here; refresh is turned back on so a
                // failed first load can be retried by pulling, while load-more stays as it was.
                if (dynamicAdapter.getData().size() == 0) {
                    binding.recyclerView.postDelayed(this::hideShimmerAfterError, 300);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableRefresh(true);
                ToastUtils2.showToast(errorResult.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
