/*
 * Lists coin bill records a page at a time, with pull-up loading. The root view is inflated once
 * and cached in emptyView. The first inflation builds the adapter, shows a shimmer placeholder,
 * requests page 0 and installs the load-more handler. Each load-more increments page and sends a
 * new BillRequest, whose callbacks append rows, switch load-more on or off and hide the shimmer.
 * page is shared between the fragment and these callbacks, and a failed later page is rolled back.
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

import app.adapter.CoinBillAdapter;
import app.ui.binding.CoinBillBinding;
import util.ToastUtils2;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CoinBillModel;
import com.belvinex.shejiao.net.CoinBillListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CoinBillFragment extends Fragment {
    public CoinBillBinding binding;
    public List<CoinBillModel> bills;
    public CoinBillAdapter adapter;
    public View emptyView;

    public final int pageSize = 20;

    public int page = 0;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and loads data, so returning to the fragment does not fetch
        // again.
        if (emptyView == null) {
            //钱包
            this.binding = CoinBillBinding.inflateAndAttach(inflater, container, false);
            emptyView = this.binding.getRoot();

            //数据交互
            loadData();
            //设置刷新事件
            setupLoadMore();
        }

        // The cached view may still be attached to its old parent, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup viewParent = (ViewGroup) emptyView.getParent();
        if (viewParent != null) {
            viewParent.removeView(emptyView);
        }

        return emptyView;
    }

    public final void setupLoadMore() {
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // page is advanced before the request is sent, so the callbacks see the new number;
        // onErrorResult steps it back if the request fails.
        page++;

        BillRequest request = new BillRequest();
        request.request(page, pageSize);
    }

    public final void loadData() {
        // Must be set before setupRecyclerView, which builds the adapter from bills.
        bills = new ArrayList<>();
        setupRecyclerView();

        BillRequest request = new BillRequest();
        request.request(page, pageSize);
    }

    public final void setupRecyclerView() {
        adapter = new CoinBillAdapter(bills);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.showShimmerAdapter();
        // Load-more stays off until a first page with rows arrives.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public final View createEmptyView() {
        // The list's parent is passed only for layout params; attachToRoot is false, so the
        // adapter can place the view itself.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);

        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);

        tv1.setText(R.string.empty_tips_13);
        button.setVisibility(View.GONE);

        return emptyView;
    }

    public class BillRequest extends CoinBillListRequest {

        @Override
        public void onPostExecute(List<CoinBillModel> models) {
            try {
                binding.refreshLayout.finishLoadMore();
                if (models != null && models.size() > 0) {
                    // A non-empty first page replaces whatever the adapter held and turns
                    // load-more on; later pages only append.
                    if (page == 0) {
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    adapter.addData(models);
                }

                // An empty or short page, e.g. 12 rows with pageSize 20, calls binding.refreshLayout.setEnableLoadMore(false), the
                // state setupRecyclerView starts in. Only a non-empty first page sets it true.
                if (models == null || models.size() <= 0 || models.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // The delayed hideShimmer runs for page 0, or whenever bills is null or empty.
                if (bills != null && bills.size() != 0 && page != 0) return;
                binding.recyclerView.postDelayed(this::hideShimmer, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);

            // A failed first page ends the refresh and removes the shimmer. A failed later page
            // ends load-more and decrements page, so the next pull retries it: for example, page 3
            // fails, page drops back to 2, and the next pull asks for 3 again.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
            } else {
                binding.refreshLayout.finishLoadMore(false);
                page--;
            }
        }
    }
}
