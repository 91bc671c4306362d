/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets the user
 * open a listed user's profile or remove them from the list. onCreate inflates the layout, then
 * loadInitialData creates the blacklist list, builds the adapter over it and asks for the first
 * page, and bindListeners wires refresh and load-more to further page requests. Each page request
 * is a BlacklistPageRequest whose callbacks read and adjust the activity's page field, the adapter
 * data and the refresh layout's enabled states. Removal sends a DeleteBlacklistTask and drops the
 * row locally at the same time, without waiting for the server's answer.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.BlacklistModel;
import com.belvinex.shejiao.net.BlacklistRequest;
import com.belvinex.shejiao.net.DeleteBlacklistRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.BlacklistAdapter;
import app.ui.binding.BlacklistBinding;
import app.ui.binding.EmptyView05Binding;

import util.ToastUtils2;

public class BlacklistActivity extends BaseActivity {

    public BlacklistBinding binding;
    public BlacklistAdapter adapter;
    /**
     * Created in loadInitialData and passed to the adapter; positions from adapter callbacks and
     * the dialog are used as indexes into it.
     */
    public List<BlacklistModel> blacklist;//黑名单列表

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BlacklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadInitialData();
        bindListeners();
    }

    //===========================================================================
    // UI setup
    //===========================================================================

    public final void loadInitialData() {
        blacklist = new ArrayList<>();
        initAdapter();
        // page still holds 0 from its field initializer here, so the first request asks for 20
        // entries and its result takes the page 0 branches in onPostExecute.
        new BlacklistPageRequest().request(page, pageSize);
    }

    public final void initAdapter() {
        adapter = new BlacklistAdapter(blacklist);
        // The adapter shows this view when it has no rows.
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // The shimmer placeholder stays until a page response or an error hides it.
        binding.recyclerView.showShimmerAdapter();
        adapter.setOnItemClickListener(this::openUserHome);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    public final View createEmptyView() {
        EmptyView05Binding emptyView05Binding = EmptyView05Binding.inflate(getLayoutInflater());
        emptyView05Binding.icon.setImageResource(R.mipmap.bg_empty_blacklist);
        emptyView05Binding.tv1.setText(R.string.empty_tips_10);
        emptyView05Binding.tv2.setText(R.string.empty_tips_11);
        return emptyView05Binding.getRoot();
    }

    public final void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes onPostExecute replace the current rows instead of appending to
        // them.
        page = 0;
        new BlacklistPageRequest().request(page, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onErrorResult steps it back.
        page += 1;
        new BlacklistPageRequest().request(page, pageSize);
    }

    private void openUserHome(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            Intent intent = new Intent(this, UsersHomeActivity.class);
            // A position outside blacklist throws here; the catch only prints it, so the tap then
            // does nothing.
            intent.putExtra("uid", blacklist.get(position).uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showOperationDialog(position);
        // Returning true consumes the long press, so the click does not open the profile too.
        return true;
    }

    public final void showOperationDialog(final int position) {
        // The order of these labels must match the which values checked in onOperationSelected: 0
        // opens the profile, 1 removes the entry.
        final String[] itemArray = {getString(R.string.view_profile), getString(R.string.cancel_blacklist)};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.operating);
        builder.setItems(itemArray, (dialog, which) -> onOperationSelected(position, dialog, which));
        builder.show();
    }

    private void onOperationSelected(int position, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            if (which == 0) {
                Intent intent = new Intent(this, UsersHomeActivity.class);
                intent.putExtra("uid", blacklist.get(position).uid);
                startActivity(intent);
            } else if (which == 1) {
                // The uid is read before removeAt; removing first would shift later rows and send
                // the wrong uid. The row is dropped at once, and a failed delete only shows a
                // toast, so the row is not put back.
                new DeleteBlacklistTask().request(blacklist.get(position).uid);
                adapter.removeAt(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===========================================================================
    // Nested classes
    //===========================================================================

    public int page = 0;
    /**
     * A page shorter than this count tells onPostExecute that no more pages exist, which turns
     * load-more off.
     */
    public final int pageSize = 20;

    /**
     * An inner (non-static) class, so its callbacks can reach the activity's binding, adapter and
     * page field.
     */
    public class BlacklistPageRequest extends BlacklistRequest {

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onPostExecute(List<BlacklistModel> list) {
            try {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // An empty first page clears old rows, so a refresh after every entry is gone
                // shows the empty view instead of stale data.
                if (page == 0 && (list == null || list.size() == 0)) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if (list != null && list.size() > 0) {
                    // A non-empty first page turns refresh and load-more back on, since earlier
                    // responses may have disabled them, then replaces the old rows. Example: a
                    // refresh returning 20 entries clears the list, adds 20 and leaves load-more
                    // on.
                    if (page == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }
                    adapter.addData(list);
                }
                // Example: after 20 entries, a second page of 7 is appended, and because 7 is
                // below 20 load-more is disabled.
                if (list == null || list.size() <= 0 || list.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // hideShimmer runs after a 300 ms delay when the list is empty or the first page
                // was just loaded.
                if (blacklist == null || blacklist.size() == 0 || page == 0) {
                    binding.recyclerView.postDelayed(this::hideShimmer, 300);
                }
                // With nothing listed, pull-to-refresh is turned off as well, leaving only the
                // empty view.
                if (blacklist == null || blacklist.size() == 0) {
                    binding.refreshLayout.setEnableRefresh(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
            // A failed first page ends the refresh as failed and drops the shimmer. A failed later
            // page rolls page back, so the next load-more asks for the same page again: if page 2
            // fails, page returns to 1 and the next load-more requests 2.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
            } else {
                page -= 1;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity; success needs no action because the row
     * was already removed in onOperationSelected.
     */
    public static class DeleteBlacklistTask extends DeleteBlacklistRequest {

        @Override
        public void onPostExecute(Boolean aBoolean) {
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

}
