/*
 * Shows the user's wallet bill records in a paged list, 20 records per page, with a shimmer
 * placeholder while the first page loads. The view is built once in onCreateView, where initData
 * creates the adapter and asks for page 0. Each WalletBillPageRequest callback adds the returned
 * records, turns load-more on or off and hides the shimmer. A pull to load more raises page and
 * sends the next request. The page counter and adapter are shared between the fragment and its
 * inner request class.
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

import adapter.WalletBillAdapter;
import app.ui.binding.FragmentWalletBillBinding;
import util.ToastUtils2;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.WalletBillModel;
import com.belvinex.shejiao.net.WalletBillListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WalletBillFragment extends Fragment {

    public FragmentWalletBillBinding binding;
    public View rootView;
    /**
     * Also the end-of-list test: a reply with fewer than this many records is taken as the last
     * page.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page counter: raised before each load-more request and lowered again in
     * onErrorResult when that request fails, so the failed page is asked for again on the next
     * pull.
     */
    public int page = 0;
    public List<WalletBillModel> bills;
    public WalletBillAdapter adapter;

    public final void initData() {
        this.bills = new ArrayList<>();
        setupAdapter();
        // setupAdapter must run before this request, because the callbacks use adapter and the
        // shimmer it starts.
        new WalletBillPageRequest().request(page, pageSize);
    }

    public final View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_13);
        button.setVisibility(View.GONE);
        return emptyView;
    }

    public final void setupAdapter() {
        this.adapter = new WalletBillAdapter(bills);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.showShimmerAdapter();
        // Load-more stays off until a non-empty first page arrives in onPostExecute.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public final void setLoadMoreListener() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onLoadMore(RefreshLayout view) {
        // Raised before the request, so page 0 becomes 1 and request(1, 20) fetches the second
        // page.
        this.page++;
        new WalletBillPageRequest().request(page, pageSize);
    }

    public class WalletBillPageRequest extends WalletBillListRequest {

        @Override
        public void onPostExecute(List<WalletBillModel> mList) {
            try {
                binding.refreshLayout.finishLoadMore();
                // A null or empty reply adds nothing and leaves the current rows as they are.
                if (mList != null && mList.size() > 0) {
                    // The first page enables load-more and clears old rows, so the page-0 results
                    // replace the list rather than add to it.
                    if (page == 0) {
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    adapter.addData(mList);
                }

                // A full page (20 or more) leaves load-more as it is; a short one, e.g. 7 records,
                // or an empty one turns it off.
                if (mList != null && mList.size() > 0
                        && mList.size() >= pageSize) {

                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // The shimmer is hidden 300 ms later on the first page, or while bills is null or
                // empty.
                if (bills == null || bills.size() == 0 || page == 0) {
                    binding.recyclerView.postDelayed(this::hideShimmer, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
            // On page 0 this ends the refresh as failed and removes the shimmer; on a later page
            // it ends load-more as failed and steps page back, e.g. from 2 to 1.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
            } else {
                binding.refreshLayout.finishLoadMore(false);
                page--;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View, data and listener are set up only on the first call; later calls reuse the cached
        // rootView, so the loaded list and page survive the view being recreated.
        if (rootView == null) {
            binding = FragmentWalletBillBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            initData();

            setLoadMoreListener();
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
