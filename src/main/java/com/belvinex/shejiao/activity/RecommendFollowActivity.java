/*
 * Shows a paged list of recommended users with follow buttons. page starts at 0: pull-to-refresh
 * resets it to 0 and load-more increments it before each LoadRecommendListRequest. A result for
 * page 0 clears the adapter's rows before appending, and any other page only appends. Tapping a
 * row opens UsersHomeActivity with the user's uid. The follow button sends a FollowUserRequest,
 * whose success saves the follow and posts a FollowEvent, which this activity (registered from
 * onStart to onDestroy) uses to update the matching row.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.RecommendFollowAdapter;
import app.contacts.FollowDao;
import app.event.FollowEvent;
import app.ui.binding.RecommendFollowBinding;
import util.ToastUtils2;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.RecommendFollowListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐关注用户页面。
 */
public class RecommendFollowActivity extends BaseActivity {

    public RecommendFollowBinding binding;

    public RecommendFollowAdapter adapter;

    /**
     * Zero-based page index, changed before each request is sent; a failed load-more moves it back
     * by one.
     */
    public int page = 0;
    /**
     * Passed to the adapter, and the click and event handlers index into it by adapter position.
     */
    public List<UsersRecommendFollowModel> userList;


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecommendFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initRefreshListeners();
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
     * 初始化数据。
     */
    public final void initData() {
        // Must exist before initAdapter, which hands this list to the adapter.
        userList = new ArrayList<>();
        initAdapter();

        // The first load uses page 0, so the result goes through the page-0 branch in
        // onPostExecute.
        new LoadRecommendListRequest().request(page);
    }

    /**
     * 初始化 Adapter。
     */
    public final void initAdapter() {
        adapter = new RecommendFollowAdapter(userList);
        binding.recyclerView.setAdapter(adapter);
        // Placeholder rows stay visible until the first result hides them.
        binding.recyclerView.showShimmerAdapter();

        // Item 点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                Intent intent = new Intent(this, UsersHomeActivity.class);
                intent.putExtra("uid", userList.get(position).uid);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Item 子 View 点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                if (view.getId() == R.id.follow_btn) {
                    // 关注用户
                    new FollowUserRequest().request(userList.get(position).uid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 下拉刷新，上拉加载。
     */
    public final void initRefreshListeners() {
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * 下拉刷新数据。
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        new LoadRecommendListRequest().request(page);
    }

    public class LoadRecommendListRequest extends RecommendFollowListRequest {

        @Override
        public void onPostExecute(List<UsersRecommendFollowModel> list) {
            try {
                // Checked before addData, so this holds on the first result and whenever no rows
                // have been added yet; the shimmer is then hidden after 300 ms.
                if (userList == null || userList.size() == 0) {
                    // 列表为空时延迟 300ms 再滚动到列表最顶部
                    binding.recyclerView.postDelayed(this::hideShimmer, 300L);
                }

                // Both indicators are finished because the result does not record whether a
                // refresh or a load-more triggered it.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (list != null && list.size() > 0) {
                    // On page 0 the old rows are cleared so a refresh replaces the list, for
                    // example 20 stale rows become the new first page. A null or empty result
                    // leaves the rows unchanged, and page keeps its new value.
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }

                    adapter.addData(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            ToastUtils2.showToast(errorResult.msg);

            // A failed refresh is marked as failed. A failed load-more undoes the increment, so
            // from page 3 back to 2, and the next pull asks for page 3 again.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
            } else {
                page--;
                binding.refreshLayout.setNoMoreData(false);
            }
        }

        /**
         * 列表滚动到最顶部。
         */
        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

    }

    /**
     * 上拉加载数据。
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so onPostExecute and onErrorResult see the page that was
        // asked for.
        page++;
        new LoadRecommendListRequest().request(page);
    }

    /**
     * Static, so it holds no reference to the activity, and its results are passed on only through
     * FollowDao and the EventBus.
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

    /**
     * 接收用户关注事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            if (userList != null) {
                for (int i = 0; i < userList.size(); i++) {
                    // Only the first row with a matching uid is updated, because the loop returns
                    // after the first match.
                    if (event.follow.uid == userList.get(i).uid) {
                        userList.get(i).isFollow = event.follow.isFollow;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
