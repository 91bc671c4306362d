/*
 * Shows the sent-gift records one page at a time. Building the first view sets up the adapter with
 * a shimmer placeholder and fetches page 0, and each pull-up fetches the following page. The inner
 * request subclass adds each reply to the adapter. It enables load-more after a non-empty first
 * page and disables it after an empty or short page, and on failure it undoes the page increment.
 * The page counter is shared by the load-more listener and these callbacks. Tapping a row opens
 * the home screen of that row's user.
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

import androidx.fragment.app.Fragment;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.model.GiftRecordModel;
import com.belvinex.shejiao.net.GiftSendListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.GiftRecordAdapter2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.SendGiftBinding;

import util.ToastUtils2;

/**
 * 送出的礼物
 */
public class SendGiftFragment extends Fragment {
    public SendGiftBinding binding;
    public GiftRecordAdapter2 adapter;
    public List<GiftRecordModel> gifts;
    /**
     * Rows asked for per request; fewer than this in a reply marks the end of the data.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page index; a successful reply while it is 0 replaces existing rows.
     */
    public int page = 0;
    /**
     * Cached so recreating the view keeps the adapter and loaded pages, and the first fetch
     * happens only once.
     */
    public View rootView;

    public SendGiftFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and starts loading; later calls reuse the cached view.
        if (rootView == null) {
            binding = SendGiftBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initData();
            initLoadMore();
        }
        // Android throws when adding a child that still has a parent, so the cached view is
        // removed from any earlier container before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public final View createEmptyView() {
        // The list's parent only provides layout params; the view is not attached here, the
        // adapter shows it when there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_15);
        button.setVisibility(View.GONE);
        return emptyView;
    }

    public final void initData() {
        // Created before initAdapter because that method gives this list to the adapter.
        gifts = new ArrayList<>();

        initAdapter();

        // Page is 0 at this point, so this is the initial fetch.
        new SendGiftFragment.SendGiftListRequest().request(page, pageSize);
    }

    public final void initAdapter() {
        adapter = new GiftRecordAdapter2(gifts);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // The shimmer remains until a request callback hides it.
        binding.recyclerView.showShimmerAdapter();
        // Paging is off until page 0 returns rows, so an empty list cannot start a load-more.
        binding.refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(this::openUserHome);
    }

    private void openUserHome(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Looks up the row in gifts by adapter position; a bad index or a null users field is
            // caught and only printed.
            GiftRecordModel model = gifts.get(position);
            Intent intent = new Intent(requireContext(), UsersHomeActivity.class);
            intent.putExtra("uid", model.users.uid);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void initLoadMore() {
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request so the callback sees the page it answers; onErrorResult
        // undoes this on failure.
        page++;

        new SendGiftFragment.SendGiftListRequest().request(page, pageSize);
    }

    // 列表请求回调
    public class SendGiftListRequest extends GiftSendListRequest {
        @Override
        public void onPostExecute(List<GiftRecordModel> giftList) {
            try {
                // Stops any running load-more animation; the first load has none running.
                binding.refreshLayout.finishLoadMore();

                if (giftList != null && giftList.size() > 0) {
                    // A first-page reply clears old rows before adding the new ones.
                    if (page == 0) {
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    adapter.addData(giftList);
                }

                // A null or empty page and a short page (e.g. 12 items when pageSize is 20) both
                // lead to binding.refreshLayout.setEnableLoadMore(false). Only a full page of 20 leaves the earlier state.
                if (giftList == null || giftList.size() <= 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else if (giftList.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // Example: page 0 with 20 rows hides the shimmer after 300 ms; page 2 with rows
                // already present does not.
                if (gifts == null || gifts.size() == 0 || page == 0) {
                    binding.recyclerView.postDelayed(() -> hideShimmer(), 300);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);

            // A failed first fetch has no previous page to return to, so only the refresh and
            // shimmer are stopped.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
            } else {
                // Example: failing on page 3 puts page back to 2, so the next pull-up requests
                // page 3 again.
                page--;
                binding.refreshLayout.finishLoadMore(false);
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }
    }
}
