/*
 * Fetches pages of users the current account follows and lists them with pull-to-refresh and
 * load-more, and a row's follow button sends a follow request. onCreateView inflates the view once
 * and loadData starts page 0. The refresh and load-more listeners move page and start a
 * FollowListLoader, whose callbacks replace or append rows and switch the controls. A
 * FollowUserRequest result is saved through FollowDao and posted as a FollowEvent.
 * onFollowChangeEvent, registered while started, receives that event and updates the row with the
 * same uid.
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
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.net.FollowListRequest;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.FollowAdapter;

import app.event.FollowEvent;

import account.LoginManager;

import app.contacts.FollowDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentFollowListBinding;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class FollowListFragment extends Fragment {
    public FragmentFollowListBinding binding;
    public FollowAdapter adapter;
    public List<FollowModel> items;

    /**
     * Rows per request; a shorter reply marks the last page.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page index shared by the refresh and load-more handlers and the loader's
     * callbacks.
     */
    public int page = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onStart, so follow changes stop arriving once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first onCreateView stores the inflated view here, and later calls return it instead of
     * inflating again.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = FragmentFollowListBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            loadData();
            initListeners();
        }

        // Detaching from the old parent lets the same view be attached to the new container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * The view shown while the adapter has no rows has its tip text set and its button hidden.
     */
    public final View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01,
                (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView btn = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_01);
        btn.setVisibility(View.GONE);
        return emptyView;
    }

    public final void loadData() {
        items = new ArrayList<>();
        initAdapter();
        // Unlike the fans list, the request carries only page and size.
        new FollowListLoader().request(page, pageSize);
    }

    public final void initAdapter() {
        adapter = new FollowAdapter(items);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // load more and refresh stay off until the first page has arrived
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tap on a row opens that user's home screen, and child-view taps are routed by id in
        // onItemChildClick.
        adapter.setOnItemClickListener(this::openUserHome);
        adapter.setOnItemChildClickListener(FollowListFragment::onItemChildClick);
    }

    public final void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * No screen opens if the position has no item.
     */
    private void openUserHome(BaseQuickAdapter adapter, View view, int position) {
        FollowModel item = (FollowModel) adapter.getItemOrNull(position);
        if (item != null) {
            Intent i = new Intent(getContext(), UsersHomeActivity.class);
            i.putExtra("uid", item.uid);
            startActivity(i);
        }
    }

    /**
     * Any child id other than the follow button is ignored.
     */
    public static void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.follow_btn) {
            FollowModel item = (FollowModel) adapter.getItemOrNull(position);
            if (item != null) {
                new FollowUserRequest().request(item.uid);
            }
        }
    }

    /**
     * Saves a non-null result and broadcasts it, and a failure shows the server message as a
     * toast.
     */
    public static class FollowUserRequest extends FollowRequest {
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
     * The fragment's page is read here to decide between replacing and appending rows.
     */
    public class FollowListLoader extends FollowListRequest {
        @Override
        public void onPostExecute(List<FollowModel> r) {
            try {
                // Both finish calls run on every reply, whichever action started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (r != null && r.size() > 0) {
                    // For example, page 0 with 20 rows clears the list, adds 20 rows and enables
                    // both controls, and page 2 with 20 rows just appends.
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
                    // For example, 12 rows disables load-more, while 20 leaves it as set above.
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                if (items == null || items.size() == 0 || page == 0) {
                    // The jump to the first row is delayed by 300 ms on the RecyclerView, so it
                    // runs after this callback returns.
                    binding.recyclerView.postDelayed(this::scrollToTop, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult r) {
            ToastUtils2.showToast(r.msg);
            // On a failed load-more page is stepped back first, so a retry requests the same page
            // again, for example 2 becomes 1 and the next load-more asks for 2.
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
        new FollowListLoader().request(page, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the loader and its error path see the page that was
        // asked for.
        page++;
        new FollowListLoader().request(page, pageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard avoids a second EventBus registration when onStart runs again without the
        // view being destroyed.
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
            // The loop stops at the first matching uid, copies isFollow and redraws that row only.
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
