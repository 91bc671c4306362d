/*
 * Fetches pages of the logged-in user's fans and shows them in a list with pull-to-refresh and
 * load-more, and lets the user follow a fan from a row. onCreateView builds the view once, and
 * loadData fills the adapter from the first request. Refresh and load-more change page and start a
 * FansListLoader, whose callbacks update the adapter and the two controls. A follow button click
 * sends a FansFollowRequest. Its result is saved and posted as a FollowEvent, which
 * onFollowChangeEvent receives to update the matching row.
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
import com.belvinex.shejiao.model.FansModel;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.net.FansListRequest;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.FansAdapter;

import app.contacts.FollowDao;

import app.event.FollowEvent;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentFansListBinding;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class FansListFragment extends Fragment {
    public FragmentFansListBinding binding;
    public FansAdapter adapter;
    public List<FansModel> items;

    /**
     * Rows asked for per request; a reply with fewer rows than this turns load-more off.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page being requested: onRefresh resets it, onLoadMore raises it before
     * requesting, and a failed load-more lowers it again.
     */
    public int page = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; until the fragment starts again it receives no
        // FollowEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Kept across view recreation so the adapter and loaded pages survive; only the first
     * onCreateView inflates and loads.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = FragmentFansListBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            loadData();
            initListeners();
        }

        // A view still attached to its previous parent cannot be returned for a new container, so
        // it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Builds the view the adapter shows when it has no rows, with a fixed tip and the layout's
     * button hidden.
     */
    public final View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01,
                (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView btn = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_02);
        btn.setVisibility(View.GONE);
        return emptyView;
    }

    public final void loadData() {
        // A fresh list must exist before initAdapter hands it to the adapter, and the adapter must
        // exist before any loader callback arrives.
        items = new ArrayList<>();
        initAdapter();
        // The first request uses the login user's uid and page 0, and its reply lands in
        // FansListLoader.onPostExecute.
        new FansListLoader().request(LoginManager.getInstance().getLoginUser().uid, page, pageSize);
    }

    public final void initAdapter() {
        adapter = new FansAdapter(items);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // load more and refresh stay off until the first page has arrived
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener(this::openUserHome);
        adapter.setOnItemChildClickListener(FansListFragment::onItemChildClick);
    }

    public final void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * getItemOrNull gives null for a position outside the data, and then nothing is opened.
     */
    private void openUserHome(BaseQuickAdapter adapter, View view, int position) {
        FansModel item = (FansModel) adapter.getItemOrNull(position);
        if (item != null) {
            Intent i = new Intent(getContext(), UsersHomeActivity.class);
            i.putExtra("uid", item.uid);
            startActivity(i);
        }
    }

    /**
     * Static, so it holds no fragment reference; only the follow button reacts, and other child
     * ids are ignored.
     */
    public static void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.follow_btn) {
            FansModel item = (FansModel) adapter.getItemOrNull(position);
            if (item != null) {
                new FansFollowRequest().request(item.uid);
            }
        }
    }

    /**
     * A non-null result is stored and broadcast so every subscribed list can update that user's
     * row; a null result is dropped.
     */
    public static class FansFollowRequest extends FollowRequest {
        @Override
        public void onPostExecute(FollowModel r) {
            if (r != null) {
                FollowDao.saveFollow(r);
                EventBus.getDefault().post(new FollowEvent(r));
            }
        }

        @Override
        public void onErrorResult(ErrorResult r) {
            ToastUtils2.showToast(r.msg);
        }
    }

    /**
     * An inner class, so its callbacks read and change the fragment's page, binding and adapter.
     */
    public class FansListLoader extends FansListRequest {
        @Override
        public void onPostExecute(List<FansModel> r) {
            try {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (r != null && r.size() > 0) {
                    // Page 0 replaces the rows, other pages append. For example, a refresh
                    // returning 20 rows clears the old rows, adds the 20 and turns both controls
                    // on, and page 1 returning 7 rows is appended.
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
                    // With 20 rows load-more stays on, since 20 is not below 20, while 7 rows or a
                    // null reply turn it off.
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                if (items == null || items.size() == 0 || page == 0) {
                    // This runs for any page-0 reply or while items is empty, and the 300 ms delay
                    // means it comes after this callback returns.
                    binding.recyclerView.postDelayed(this::scrollToTop, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult r) {
            ToastUtils2.showToast(r.msg);
            // A failed first page just ends the refresh as unsuccessful, while a failed later page
            // also steps page back. For example, a failed request for page 3 leaves page at 2, so
            // the next load-more asks for page 3 again.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
            } else {
                binding.refreshLayout.finishLoadMore(false);
                page--;
            }
        }

        private void scrollToTop() {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        new FansListLoader().request(LoginManager.getInstance().getLoginUser().uid, page, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        new FansListLoader().request(LoginManager.getInstance().getLoginUser().uid, page, pageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the view lives, and EventBus rejects registering the
        // same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            if (items == null) {
                return;
            }
            // Only the first entry whose uid equals the event's gets the new follow state and a
            // redraw of that row; users not in the list are ignored.
            for (int i = 0; i < items.size(); i++) {
                if (event.follow.uid == items.get(i).uid) {
                    items.get(i).isFollow = event.follow.isFollow;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
