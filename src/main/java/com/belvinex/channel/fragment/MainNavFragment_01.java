/*
 * Shows a paged list of recommended users in a bottom-navigation tab and opens a user's home page
 * when a row is tapped. onCreateView builds the view once and reuses it afterwards. loadData
 * creates the field list, sets up the adapter with refresh and load-more turned off, shows a
 * shimmer placeholder and asks for the first page with id 0. Each RecommendUsersRequest answers
 * through onPostExecute or onErrorResult, which stop the spinners and, for a non-empty first page,
 * replace the rows and turn pull-to-refresh and load-more on. The page field is the shared state:
 * refresh and empty-view clicks reset it to 0, load-more increments it, and responses read it to
 * choose between replacing and appending.
 */
package com.belvinex.channel.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;
import com.belvinex.shejiao.model.UsersRecommendModel;
import com.belvinex.shejiao.net.UsersRecommendRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.recommend.RecommendUsersAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ChannelFragmentMainNavBinding;

import util.ToastUtils2;

public class MainNavFragment_01 extends BaseNavFragment {

    /**
     * Assigned only in the first onCreateView; every other method reads it, so none of them may
     * run before that call.
     */
    public ChannelFragmentMainNavBinding binding;

    /**
     * 0 makes the next successful response replace the rows, and any higher value makes it append;
     * it is read when the response arrives, not when the request is sent.
     */
    public int page = 0;
    public List<UsersRecommendModel> models;

    public RecommendUsersAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and sends a request; later calls reuse rootView
        // with the rows already loaded and send nothing.
        if (rootView == null) {
            // 加载布局文件
            binding = ChannelFragmentMainNavBinding.inflate(inflater, container, false);
            // 获取View
            rootView = binding.getRoot();
            // 设置Toolbar标题
            initToolbar(R.string.channel_bottom_navigation_title_01, R.id.toolbar);
            // 加载数据
            loadData();
            // 设置监听事件
            setListeners();
        }

        // 从旧的父布局中移除，避免重复添加
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        // A View can have only one parent, and Android throws when it adds a fragment view that is
        // still attached elsewhere, so the reused root is detached first.
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }

        return rootView;
    }

    public void loadData() {
        // 构建列表数据集
        models = new ArrayList<>();
        // 构建列表适配器
        initAdapter();
        // 刷新数据
        new RecommendUsersRequest().request(0);
    }

    public void setListeners() {
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    /**
     * 构建列表适配器
     */
    public final void initAdapter() {
        // The adapter is given the list that loadData has just created, so loadData must run
        // before this method.
        adapter = new RecommendUsersAdapter(models);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // 禁止刷新和加载更多
        binding.refreshLayout.setEnableRefresh(false);
        // Both stay off until a first page with at least one row arrives; after an empty or failed
        // first response, clicking the empty view is the only way to retry.
        binding.refreshLayout.setEnableLoadMore(false);

        // 显示加载视图
        binding.recyclerView.showShimmerAdapter();

        //列表项点击事件
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 行点击事件
     *
     * @param adapter  行适配器
     * @param view     点击的行item view
     * @param position 该行所在的位置
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read from the field list at the clicked position, and its uid goes to
        // UsersHomeActivity under the key "uid".
        UsersRecommendModel m = models.get(position);

        Intent intent = new Intent(getContext(), UsersHomeActivity.class);
        intent.putExtra("uid", m.uid);
        startActivity(intent);
    }

    /**
     * 推荐用户网络请求
     */
    public class RecommendUsersRequest extends UsersRecommendRequest {

        @Override
        public void onPostExecute(List<UsersRecommendModel> models) {
            // Any exception while updating the UI is printed and swallowed, leaving spinners and
            // rows in whatever state they had reached.
            try {
                //如果原列表无数据，则延迟隐藏加载视图
                if (MainNavFragment_01.this.models == null || MainNavFragment_01.this.models.size() == 0) {
                    // The parameter models shadows the field, hence the qualified name; the
                    // shimmer is hidden 300 ms later only while the field list is empty.
                    binding.recyclerView.postDelayed(() -> {
                        binding.recyclerView.hideShimmerAdapter();
                    }, 300);
                }

                // 刷新结束
                binding.refreshLayout.finishRefresh();
                // 加载更多结束
                binding.refreshLayout.finishLoadMore();

                // A null or empty result changes no rows and, on the first page, leaves refresh
                // and load-more disabled; with rows, page 0 clears the old data before adding and
                // higher pages append.
                if (models != null && models.size() > 0) {
                    //靠前的页面，则刷新整个列表
                    if (MainNavFragment_01.this.page == 0) {
                        // 开启加载更多
                        binding.refreshLayout.setEnableLoadMore(true);
                        // 开启下拉刷新
                        binding.refreshLayout.setEnableRefresh(true);
                        //清空数据
                        MainNavFragment_01.this.adapter.getData().clear();
                    }
                    //刷新数据
                    adapter.addData(models);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            //如果原列表无数据，则延迟隐藏加载视图
            if (MainNavFragment_01.this.models == null || MainNavFragment_01.this.models.size() == 0) {
                // Unlike onPostExecute, both spinners finish with false to signal failure, and
                // refresh and load-more are not re-enabled.
                binding.recyclerView.postDelayed(() -> {
                    binding.recyclerView.hideShimmerAdapter();
                }, 300);
            }

            //提示失败消息
            ToastUtils2.showToast(errorResult.msg);
            // 刷新结束（失败）
            binding.refreshLayout.finishRefresh(false);
            // 加载更多结束（失败）
            binding.refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 构建"列表数据为空时"的布局
     *
     * @return 空布局View
     */
    public final View createEmptyView() {
        // 加载视图
        View view = getLayoutInflater().inflate(R.layout.empty_view_09, (ViewGroup) binding.recyclerView.getParent(), false);
        // tv1
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setText(R.string.empty_tips_17);
        // tv2
        TextView tv2 = view.findViewById(R.id.tv2);
        tv2.setText(R.string.empty_tips_18);
        // 添加事件，点击刷新
        view.setOnClickListener(this::onEmptyViewClick);
        return view;
    }


    /**
     * "列表数据为空时"的布局上点击事件
     *
     * @param v 布局View
     */
    private void onEmptyViewClick(View v) {
        // 显示加载视图
        binding.recyclerView.showShimmerAdapter();
        // 初始化
        page = 0;

        // 刷新数据
        new RecommendUsersRequest().request(0);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout 刷新布局对象
     */
    private void loadMore(RefreshLayout refreshLayout) {
        //页码+1
        page += 1;

        //获得列表最后一条数据的id
        int max_id = 0;
        if (models != null && models.size() > 0) {
            // The uid of the last row is the cursor for the next page: with 20 rows whose last uid
            // is 4512 the call is request(4512); with no rows it sends 0, like a refresh, but page
            // is still raised, so the result is appended.
            max_id = models.get(models.size() - 1).uid;
        }

        //刷新数据
        new RecommendUsersRequest().request(max_id);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新布局对象
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // 初始化
        page = 0;
        // Setting page to 0 before requesting makes onPostExecute replace the rows instead of
        // appending.
        new RecommendUsersRequest().request(0);
    }
}
