/*
 * Shows a feed of posts from followed users, paged by a createTime cursor, and switches to a list
 * of recommended users when the first page comes back empty. The view and binding are built once
 * and cached in rootView. initData creates both adapters and fires the first
 * LoadDynamicListRequest, whose callbacks choose which list is visible and turn the refresh and
 * load-more gestures on or off. EventBus subscriptions are registered in onStart and removed in
 * onDestroyView. They keep follow, collect, praise and report state in step with events posted
 * elsewhere, including those posted by FollowUserRequest.
 */
package com.belvinex.shejiao.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.MainDynamicFollowModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.MainFollowDynamicListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DynamicAdapter;
import app.adapter.UsersRecommendFollowAdapter;

import app.ui.binding.FragmentMainNav0101Binding;

import app.contacts.FollowDao;

import app.dynamic.ui.DynamicListHandler;

import app.event.CollectEvent;
import app.event.DynamicItem;
import app.event.FollowEvent;
import app.event.ReportEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_01_01 extends Fragment {

    /**
     * Kept with rootView so the same binding serves every later onCreateView call that returns the
     * cached view.
     */
    public FragmentMainNav0101Binding binding;

    public View rootView;

    public UsersRecommendFollowAdapter recommendAdapter;

    public DynamicAdapter dynamicAdapter;
    public List<DynamicModel> dynamicList;
    public final int pageSize = 20;
    /**
     * Paging cursor. 0 marks a first-page load, which LoadDynamicListRequest.onPostExecute treats
     * as a reset: it clears old items and re-enables both gestures.
     */
    public long lastCreateTime = 0L;

    public List<UsersRecommendFollowModel> recommendUsers;

    /**
     * Passed to DynamicListHandler and compared again in onReportSelectEvent, so only report
     * events carrying 1004 reach this fragment's handler.
     */
    public final int reportRequestCode = 1004;
    public DynamicListHandler reportHandler;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {

        // 避免重复创建View
        if (rootView == null) {
            // Inflated without attaching (false); the fragment framework adds the returned view to
            // its container.
            binding = FragmentMainNav0101Binding.inflate(inflater, parent, false);
            rootView = binding.getRoot();

            // Both gestures stay off until the first response; onPostExecute or onErrorResult
            // turns them back on.
            disableRefreshLoadMore();

            // Must follow inflation, because setupDynamicList and setupRecommendList read
            // binding.recyclerView1 and binding.recyclerView2.
            initData();

            bindListeners();

        }
        // 缓存的rootView需要判断是否已经被移除
        ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
        // A cached rootView can still belong to the previous container, and Android refuses to add
        // a view that already has a parent, so it is detached first.
        if (parentViewGroup != null) {
            parentViewGroup.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onStart; a recreated view registers again there because
        // isRegistered is checked first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.getDefault().register only runs when EventBus.getDefault().isRegistered(this)
        // is false, so repeated onStart calls do not repeat it. It is undone in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // Fresh lists are created only here, which runs once per cached rootView.
        dynamicList = new ArrayList<>();
        recommendUsers = new ArrayList<>();

        // Needs dynamicList already allocated, since the adapter is constructed from it.
        setupDynamicList();

        setupRecommendList();

        // 第一次需要加载数据
        new LoadDynamicListRequest().request(0L, pageSize);
    }

    /**
     * 绑定事件
     */
    public final void bindListeners() {

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {

        // Resetting to 0 makes the response replace the feed instead of appending to it.
        lastCreateTime = 0L;

        new LoadDynamicListRequest().request(lastCreateTime, pageSize);
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {

        // With 20 loaded items, the cursor becomes dynamicList.get(19).createTime. On an empty
        // list the previous cursor value is reused unchanged.
        if (dynamicList != null && dynamicList.size() > 0) {
            lastCreateTime = dynamicList.get(dynamicList.size() - 1).createTime;
        }

        new LoadDynamicListRequest().request(lastCreateTime, pageSize);
    }

    /**
     * 初始化RecyclerView
     */
    public final void setupDynamicList() {

        // 动态列表
        dynamicAdapter = new DynamicAdapter(dynamicList);
        // The adapter displays this view whenever it has no data.
        dynamicAdapter.setEmptyView(createEmptyView());
        binding.recyclerView1.setAdapter(dynamicAdapter);
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));

        // One handler receives both item and child clicks, and keeps the request code for report
        // submission.
        reportHandler = new DynamicListHandler(getActivity(), binding.recyclerView1, dynamicAdapter, reportRequestCode);
        dynamicAdapter.setOnItemChildClickListener(reportHandler);
        dynamicAdapter.setOnItemClickListener(reportHandler);
    }

    /**
     * 空布局,数据为空时显示
     */
    public final View createEmptyView() {

        // The RecyclerView's parent is passed only to supply layout params; false keeps the view
        // detached.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_05,
                (ViewGroup) binding.recyclerView1.getParent(), false);

        TextView textView = emptyView.findViewById(R.id.tv1);
        textView.setText(R.string.follow_users_dynamic_null_01);

        return emptyView;
    }

    // 适配用户推荐
    public final void setupRecommendList() {
        recommendAdapter = new UsersRecommendFollowAdapter(recommendUsers);
        binding.recyclerView2.setAdapter(recommendAdapter);
        // Child clicks act only on the follow button; clicks on a whole row open that user's home
        // screen.
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> onFollowClick(adapter, view, position));
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendUserClick(adapter, view, position));
    }

    // 用户推荐 事件处理

    private void onFollowClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.follow) {
            new FollowUserRequest().request(recommendUsers.get(position).uid);
        }
    }

    /**
     * Static, so it holds no fragment reference. A non-null result is stored through FollowDao and
     * broadcast as a FollowEvent, which onFollowChangeEvent uses to redraw matching rows. A null
     * result does nothing.
     */
    public static class FollowUserRequest extends FollowRequest {
        @Override
        public void onPostExecute(FollowModel follow) {
            if (follow != null) {
                FollowDao.saveFollow(follow);
                EventBus.getDefault().post(new FollowEvent(follow));
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }

    }

    private void onRecommendUserClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes recommendUsers directly.
        UsersRecommendFollowModel u = recommendUsers.get(position);
        Intent intent = new Intent(getContext(), UsersHomeActivity.class);
        intent.putExtra("uid", u.uid);
        startActivity(intent);
    }

    /**
     *  加载关注列表动态
     */
    public class LoadDynamicListRequest extends MainFollowDynamicListRequest {
        @Override
        public void onPostExecute(MainDynamicFollowModel result) {

            // 动态列表为空时，延迟重新布局列表
            if (dynamicList == null || dynamicList.size() == 0) {
                // Checked before new data is added, so the delayed 300 ms requestLayout runs
                // whenever the feed was empty before this response, including the first load.
                binding.recyclerView1.postDelayed(this::relayoutList, 300);
            }

            // Both spinners are stopped whichever gesture triggered the request.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // The feed is made visible by default; the else branch below can switch back to the
            // recommendation scroll view.
            binding.scrollView.setVisibility(View.GONE);
            binding.recyclerView1.setVisibility(View.VISIBLE);

            if (result != null && result.dynamic != null && result.dynamic.size() > 0) {

                // On a first page or refresh, old items are cleared so the new page replaces them;
                // later pages are appended.
                if (lastCreateTime == 0) {
                    binding.refreshLayout.setEnableRefresh(true);
                    binding.refreshLayout.setEnableLoadMore(true);
                    dynamicAdapter.getData().clear();
                }

                dynamicAdapter.addData(result.dynamic);
            } else {
                // 推荐用户
                if (lastCreateTime == 0) {
                    if (result != null && result.recommendUsers != null && result.recommendUsers.size() > 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.scrollView.setVisibility(View.VISIBLE);
                        binding.recyclerView1.setVisibility(View.GONE);

                        recommendAdapter.getData().clear();
                        recommendAdapter.addData(result.recommendUsers);
                    }
                }
            }

            // Also fires on a null result or when fewer items than pageSize arrive; for example,
            // 12 dynamics against a pageSize of 20 marks the last page and sets binding.refreshLayout.setEnableLoadMore to false.
            if (result == null || result.dynamic == null || result.dynamic.size() <= 0 || result.dynamic.size() < pageSize) {
                binding.refreshLayout.setEnableLoadMore(false);
            }

        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {

            // Stops both spinners so a failed request leaves no gesture hanging.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Sets binding.refreshLayout.setEnableRefresh back to true after the error, the same flag that disableRefreshLoadMore
            // turns off.
            binding.refreshLayout.setEnableRefresh(true);

            ToastUtils2.showToast(errorResult.msg);
        }

        /**
         * 重新布局列表
         */
        private void relayoutList() {
            // Forces another layout pass after the delayed post from onPostExecute.
            binding.recyclerView1.requestLayout();
        }

    }

    /**
     * 禁用刷新和加载更多
     */
    public final void disableRefreshLoadMore() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }


    // region 事件处理

    // 关注变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        // Exceptions are caught and printed so a failure while scanning rows does not escape the
        // main-thread event dispatch.
        try {

            // 更新用户推荐列表
            if (recommendUsers != null) {
                for (int i = 0; i < recommendUsers.size(); i++) {
                    // Rows are matched by uid. The loop stops at the first recommended user that
                    // matches.
                    if (event.follow.uid == recommendUsers.get(i).uid) {
                        recommendAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            // 更新动态列表推荐用户
            if (dynamicList != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    DynamicModel dynamic = dynamicList.get(i);
                    if (dynamic != null && dynamic.recommendUsers != null && dynamic.recommendUsers.size() > 0) {
                        for (int j = 0; j < dynamic.recommendUsers.size(); j++) {
                            if (event.follow.uid == dynamic.recommendUsers.get(j).uid) {
                                // This break exits only the inner loop, so every post whose
                                // recommended users include this uid is redrawn.
                                dynamicAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 动态收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        if (dynamicList != null && dynamicList.size() > 0) {
            for (int i = 0; i < dynamicList.size(); i++) {
                // There is no break, so every matching post is updated. The model changes first so
                // a later rebind shows the new state. The button is updated directly only when
                // getViewByPosition returns a view.
                if (event.collect.dynamic_id == dynamicList.get(i).id) {
                    dynamicAdapter.getData().get(i).isCollect = event.collect.isCollect;
                    LikeButton likeButton = (LikeButton) dynamicAdapter.getViewByPosition(i, R.id.collect_btn);
                    if (likeButton != null) {
                        likeButton.setLiked(event.collect.isCollect);
                    }
                }
            }
        }
    }

    /**
     * 动态点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        // Events of other DynamicType values are ignored here.
        if (event.type == DynamicItem.DynamicType.DYNAMIC) {
            if (dynamicList != null && dynamicList.size() > 0) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    if (dynamicList.get(i).id == event.dynamicId) {
                        // Stops at the first post with that id, passing event.commentCount as the
                        // count argument.
                        updatePraiseState(i, event.enabled, event.commentCount);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 更新点赞状态
     */
    public final void updatePraiseState(int position, boolean isPraise, int praiseNum) {
        try {
            // The model is written before the view, so off-screen rows show the new state when
            // they are next bound. An out-of-range position is caught below.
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

    /**
     * 举报事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        // Reports tagged with another request code are ignored.
        if (event.requestCode == reportRequestCode) {
            reportHandler.submitReport(event.report);
        }
    }

    // endregion
}
