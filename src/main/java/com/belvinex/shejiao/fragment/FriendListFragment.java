/*
 * Fetches pages of the current account's friends and shows them with pull-to-refresh and
 * load-more, and a tap on a row opens that user's home screen. The view is inflated once and kept
 * in rootView, and loadData builds the adapter and requests page 0. onRefresh and onLoadMore set
 * page and start a FriendListLoader. Its callbacks replace rows on page 0 and append them
 * otherwise, disable load-more after a short page, and undo the page step when a load-more fails.
 * There are no follow buttons and no event subscription.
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
import com.belvinex.shejiao.model.FriendModel;
import com.belvinex.shejiao.net.FriendListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.FriendAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentFriendListBinding;

import util.ToastUtils2;

public class FriendListFragment extends Fragment {
    public FragmentFriendListBinding binding;
    public FriendAdapter adapter;
    public List<FriendModel> items;

    /**
     * A reply with fewer rows than this ends load-more.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page index: set to 0 by onRefresh, raised by onLoadMore, and lowered again by a
     * failed load-more.
     */
    public int page = 0;

    /**
     * The view is held so the fragment keeps its list when its view is recreated.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Loading and listener wiring happen only on the first call.
        if (rootView == null) {
            binding = FragmentFriendListBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            loadData();
            initListeners();
        }

        // The stored view may still sit in an earlier container and must be removed before reuse.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * The empty-state view shows its own tip and hides the button.
     */
    public final View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01,
                (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView btn = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_09);
        btn.setVisibility(View.GONE);
        return emptyView;
    }

    public final void loadData() {
        items = new ArrayList<>();
        initAdapter();
        // The page-0 reply arrives in FriendListLoader.onPostExecute.
        new FriendListLoader().request(page, pageSize);
    }

    public final void initAdapter() {
        adapter = new FriendAdapter(items);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // load more and refresh stay off until the first page has arrived
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener(this::openUserHome);
    }

    public final void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * An out-of-range position yields null, and nothing opens.
     */
    private void openUserHome(BaseQuickAdapter adapter, View view, int position) {
        FriendModel item = (FriendModel) adapter.getItemOrNull(position);
        if (item != null) {
            Intent i = new Intent(getContext(), UsersHomeActivity.class);
            i.putExtra("uid", item.uid);
            startActivity(i);
        }
    }

    public class FriendListLoader extends FriendListRequest {
        @Override
        public void onPostExecute(List<FriendModel> r) {
            try {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // For example, page 0 with 20 rows replaces the list and enables both controls,
                // and page 1 with 5 rows is appended.
                if (r != null && r.size() > 0) {
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    adapter.addData(r);
                } else if (r != null && page == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                // a short page means there is nothing more to load
                if (r == null || r.size() <= 0 || r.size() < pageSize) {
                    // For example, 5 rows or a null reply turn load-more off, while 20 rows leave
                    // it on.
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                if (items == null || items.size() == 0 || page == 0) {
                    // The scroll to the first row runs 300 ms later and fires for page 0 or an
                    // empty list.
                    binding.recyclerView.postDelayed(this::scrollToTop, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult r) {
            ToastUtils2.showToast(r.msg);
            // After a failed load-more, a request for page 2 leaves page at 1, so the next attempt
            // asks for 2 again.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
            } else {
                page--;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
        private void scrollToTop() {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        new FriendListLoader().request(page, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before requesting, and reverted in onErrorResult if the request fails.
        page++;
        new FriendListLoader().request(page, pageSize);
    }

}
