/*
 * Shows a paged list of recommended users with a shimmer placeholder, pull-to-refresh and
 * load-more, and opens a user's home screen on tap. onCreateView builds everything once: loadData
 * creates the list, builds the adapter with both gestures off and fires the first request, then
 * setListeners wires refresh and load-more. Each request runs through a new
 * RecommendUsersCallback, which replaces the data while pageNum is 0, appends otherwise, and turns
 * both gestures on after a first non-empty first page.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;
import com.belvinex.shejiao.model.UsersRecommendModel;
import com.belvinex.shejiao.net.UsersRecommendRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.RecommendAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.MainNavListBinding;

import util.ToastUtils2;

// 推荐
public class MainNavFragment_02_01 extends BaseNavFragment {
    public List<UsersRecommendModel> recommendList;
    /**
     * Zero marks a response that replaces the data; on load-more the last uid is sent to the
     * server instead of this value.
     */
    public int pageNum = 0;
    public MainNavListBinding binding;
    public RecommendAdapter recommendAdapter;

    public MainNavFragment_02_01() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = MainNavListBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            loadData();
            setListeners();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Moving off 0 makes the callback append; for example, a list ending with uid 8830 sends
        // request(8830), and an empty list sends 0.
        pageNum++;
        // 以最后一位用户的 uid 作为分页依据
        int lastId = 0;
        if (recommendList != null && recommendList.size() > 0) {
            lastId = recommendList.get(recommendList.size() - 1).uid;
        }
        new RecommendUsersCallback().request(lastId);
    }

    private void onEmptyClick(View view) {
        binding.recyclerView.showShimmerAdapter();
        pageNum = 0;
        // pageNum was just set to 0, so this is request(0) and the response replaces the data; the
        // list is empty here, so the shimmer is hidden again after the response.
        new RecommendUsersCallback().request(pageNum);
    }

    private void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position indexes recommendList directly, so that list must match the adapter
        // order; the uid goes to UsersHomeActivity as the "uid" extra.
        UsersRecommendModel model = recommendList.get(position);
        Intent intent = new Intent(getContext(), UsersHomeActivity.class);
        intent.putExtra("uid", model.uid);
        startActivity(intent);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 0;
        new RecommendUsersCallback().request(pageNum);
    }

    public final void initAdapter() {
        recommendAdapter = new RecommendAdapter(recommendList);
        recommendAdapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(recommendAdapter);
        // Both gestures start disabled, so until a non-empty first page arrives, the empty view's
        // click is the only way to retry.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.showShimmerAdapter();
        recommendAdapter.setOnItemClickListener(this::onUserItemClick);
    }

    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view_09, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv1)).setText(R.string.empty_tips_17);
        ((TextView) view.findViewById(R.id.tv2)).setText(R.string.empty_tips_18);
        view.setOnClickListener(this::onEmptyClick);
        return view;
    }

    public void loadData() {
        // Runs only in the first onCreateView pass; the new empty list is what the adapter is
        // built on.
        recommendList = new ArrayList<>();
        initAdapter();
        new RecommendUsersCallback().request(0);
    }

    public void setListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public class RecommendUsersCallback extends UsersRecommendRequest {
        private void hideShimmerAfterError() {
            binding.recyclerView.hideShimmerAdapter();
        }

        private void hideShimmerAfterLoad() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onPostExecute(List<UsersRecommendModel> list) {
            try {
                // Checked before addData, so the shimmer is hidden 300 ms later only when nothing
                // has been loaded yet.
                if (recommendList == null || recommendList.size() == 0) {
                    binding.recyclerView.postDelayed(this::hideShimmerAfterLoad, 300);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A null or empty page ends here after the gestures are finished, so an empty
                // refresh keeps the old rows and does not enable the gestures.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // On a first-page response the old rows are cleared and both gestures enabled;
                // later pages are appended.
                if (pageNum == 0) {
                    binding.refreshLayout.setEnableRefresh(true);
                    binding.refreshLayout.setEnableLoadMore(true);
                    recommendAdapter.getData().clear();
                }
                recommendAdapter.addData(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // A failure does not enable refresh or load-more, and passing false to the finish
            // calls marks the gesture as failed.
            if (recommendList == null || recommendList.size() == 0) {
                binding.recyclerView.postDelayed(this::hideShimmerAfterError, 300);
            }
            ToastUtils2.showToast(errorResult.msg);
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
        }
    }
}
