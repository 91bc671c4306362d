/*
 * Shows the logged-in user's own posts in a paged list with load-more, and keeps the items in step
 * with praise, collect and delete events from EventBus. initData creates dynamicList and the
 * adapter, then requests page 0. Each load-more increments page before requesting, and
 * UserDynamicLoader appends results or rolls page back on failure. The event handlers find an item
 * by its id in dynamicList and update the adapter entry at the same index.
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
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.net.UsersDynamicListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DynamicAdapter;

import app.dynamic.ui.DynamicListHandler;

import app.event.CollectEvent;
import app.event.DynamicItem;
import app.event.PositionEvent;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentHome02Binding;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的" 主页 -> 动态
 */
public class MyHomeFragment_02 extends Fragment {

    public FragmentHome02Binding binding;

    public View rootView;

    // 列表 Adapter
    public DynamicAdapter adapter;
    public List<DynamicModel> dynamicList;

    // 每页数据条数
    public final int PAGE_SIZE = 20;
    // 当前页码
    public int page = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built and the first request sent only once. Reused views keep their
        // list and page counter.
        if (rootView == null) {
            binding = FragmentHome02Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            // 初始化数据
            initData();
            // 初始化加载更多
            setupRefresh();
        }

        ViewGroup parentView = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so a reused root is detached from its old container
        // before being returned.
        if (parentView != null) {
            parentView.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // The list is created before setupRecyclerView, because the adapter is constructed from
        // it.
        dynamicList = new ArrayList<>();
        // 列表初始化
        setupRecyclerView();
        // 请求数据（动态列表）
        new UserDynamicLoader().request(LoginManager.getInstance().getLoginUser().uid, page, PAGE_SIZE);
    }

    /**
     * 列表初始化
     */
    public final void setupRecyclerView() {
        adapter = new DynamicAdapter(dynamicList);
        adapter.setEmptyView(createEmptyView());
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        // A single handler receives both item clicks and child clicks, so its behaviour covers
        // everything the list reacts to.
        DynamicListHandler handler = new DynamicListHandler(getActivity(), binding.recyclerView, adapter, -1);
        adapter.setOnItemChildClickListener(handler);
        adapter.setOnItemClickListener(handler);

        binding.recyclerView.setAdapter(adapter);
        // The flag passed to binding.refreshLayout.setEnableLoadMore starts false. It becomes true only once a non-empty page
        // arrives.
        binding.refreshLayout.setEnableLoadMore(false);
        // The placeholder stays up until UserDynamicLoader hides it after the first response or
        // error.
        binding.recyclerView.showShimmerAdapter();
    }

    /**
     * 页面没有动态的提示布局
     */
    public final View createEmptyView() {
        // The RecyclerView's parent is passed only for layout parameters. With attachToRoot false,
        // the adapter decides where the empty view goes.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = (TextView) emptyView.findViewById(R.id.tv1);
        TextView button = (TextView) emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_03);
        button.setVisibility(View.GONE);
        return emptyView;
    }

    public final void setupRefresh() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If the request fails, onErrorResult steps it
        // back, so a retry asks for the same page.
        page++;
        new UserDynamicLoader().request(LoginManager.getInstance().getLoginUser().uid, page, PAGE_SIZE);
    }

    public class UserDynamicLoader extends UsersDynamicListRequest {

        @Override
        public void onPostExecute(List<DynamicModel> result) {
            // binding.refreshLayout.finishLoadMore runs on every successful response, whether or not it has items.
            binding.refreshLayout.finishLoadMore();

            // Load-more is turned on only by a non-empty page. A full page of 20 keeps it on,
            // while a page of, say, 7 items turns it off because nothing can follow.
            if (result != null && result.size() > 0) {
                binding.refreshLayout.setEnableLoadMore(true);
                adapter.addData(result);
                // 没有更多了
                if (result.size() < PAGE_SIZE) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }

            // 当前列表还没有数据 OR 第一次加载
            if (dynamicList == null || dynamicList.size() == 0 || page == 0) {
                binding.recyclerView.postDelayed(() -> hideShimmer(), 300);
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult errorObj) {
            // Load-more pages call finishLoadMore(false) and step the page back. An error on page 0
            // hides the placeholder.
            if (page > 0) {
                binding.refreshLayout.finishLoadMore(false);
                page--;
            } else {
                binding.recyclerView.hideShimmerAdapter();
            }
            ToastUtils2.showToast(errorObj.msg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新动态点赞状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        // Only DYNAMIC-type events are handled. The first item whose id matches is updated, and
        // the loop stops there.
        if (event.type == DynamicItem.DynamicType.DYNAMIC) {
            if (dynamicList != null && dynamicList.size() > 0) {
                int size = dynamicList.size();
                for (int i = 0; i < size; i++) {
                    if (dynamicList.get(i).id == event.dynamicId) {
                        // The event's commentCount is passed as the new praise count.
                        updatePraiseState(i, event.enabled, event.commentCount);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 更新赞状态
     */
    public final void updatePraiseState(int position, boolean isPraise, int count) {
        try {
            // The model comes from the adapter's data at the index found in dynamicList. An index
            // outside that data throws, and the catch prints it.
            DynamicModel model = adapter.getData().get(position);
            model.isPraise = isPraise;
            model.praiseNum = count;
            LikeButton likeButton = (LikeButton) adapter.getViewByPosition(position, R.id.praise_btn);
            // isPraise and praiseNum are always updated, but the button only when the item's view is found.
            if (likeButton != null) {
                likeButton.setLiked(isPraise);
                likeButton.setRightTextNum(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏了某条动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        try {
            if (dynamicList != null && dynamicList.size() > 0) {
                int size = dynamicList.size();
                for (int i = 0; i < size; i++) {

                    // There is no break here, so every item with the matching dynamic_id has its
                    // collect state updated.
                    if (event.collect.dynamic_id == dynamicList.get(i).id) {
                        DynamicModel model = adapter.getData().get(i);
                        model.isCollect = event.collect.isCollect;

                        LikeButton likeButton = (LikeButton) adapter.getViewByPosition(i, R.id.collect_btn);
                        if (likeButton != null) {
                            likeButton.setLiked(event.collect.isCollect);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicEvent(PositionEvent event) {
        try {
            if (dynamicList != null && dynamicList.size() > 0) {
                int size = dynamicList.size();
                for (int i = 0; i < size; i++) {
                    // event.position is compared against item ids. The loop breaks right after
                    // removeAt because removal shortens the list while the loop still uses the
                    // size it read before.
                    if (dynamicList.get(i).id == event.position) {
                        adapter.removeAt(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
