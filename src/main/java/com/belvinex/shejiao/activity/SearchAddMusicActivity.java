/*
 * Manages the user's saved music list together with a toolbar search that looks up music on the
 * server. Every non-empty change to the search text starts a SearchMusicCallback request and swaps
 * the saved list for the results list. Tapping a result sends an add request, and long-pressing a
 * saved entry asks for confirmation before sending a delete request. Add and delete replies both
 * pass through updateLoveMusics, which refills loveMusics, stores it on the logged-in user and
 * posts a CategoryEvent. The activity owns searchMusics and loveMusics and hands those instances
 * to the adapters, so screen changes come from refilling a list and notifying its adapter.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.LoveMusicModel;
import com.belvinex.shejiao.model.MusicModel;
import com.belvinex.shejiao.net.AddLoveMusicRequest;
import com.belvinex.shejiao.net.DeleteMusicRequest;
import com.belvinex.shejiao.net.SearchMusicRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.LoveMusicAdapter;
import adapter.SearchMusicAdapter;

import app.event.CategoryEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.SearchAddMusicBinding;

import okhttp3.Call;

import util.ToastUtils2;

public class SearchAddMusicActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    public SearchAddMusicBinding binding;
    public SearchMusicAdapter searchAdapter;
    public List<MusicModel> searchMusics;
    public List<LoveMusicModel> loveMusics;
    public SearchView searchView;
    /**
     * Handle to the latest search request; it is replaced on each non-empty query and cancelled
     * when superseded or when the activity is destroyed.
     */
    public Call searchCall;
    public LoveMusicAdapter loveMusicAdapter;

    /**
     * initData creates the two lists and both adapters that later code reads, so it runs before
     * initListeners. searchView is still null at this point because it is assigned in
     * onCreateOptionsMenu.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchAddMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initListeners();
    }

    /**
     * Until this runs, searchView is null, which is why several handlers check it before use.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        setupSearchView(menuItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Only the search request is cancelled here; add and delete requests are started without
        // keeping their Call.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button acts like Back: when searchView.isIconified() is false it calls searchView.onActionViewCollapsed() and hides
            // the mask; otherwise it leaves the screen.
            if (!searchView.isIconified()) {
                searchView.onActionViewCollapsed();
                binding.viewMask.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same as the Up button: an open search field is closed first, and only a later press
        // leaves the screen.
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.viewMask.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView perform its default submit action; the search itself
        // already runs in onQueryTextChange as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A non-empty change cancels the previous search if it was started and not yet cancelled,
        // shows shimmer placeholders until SearchMusicCallback hides them, and starts a new
        // request. For example, typing "a" then "ab" sends a request for "a", cancels it, then
        // sends one for "ab". Clearing the text empties the results and, if the results list was
        // showing, swaps back to the saved list with the mask over it. The swaps check current
        // visibility, so repeated changes do not toggle the views again.
        if (!TextUtils.isEmpty(newText)) {
            if (searchCall != null && searchCall.isExecuted() && !searchCall.isCanceled()) {
                searchCall.cancel();
            }
            binding.rvSearchMusic.showShimmerAdapter();
            searchCall = new SearchMusicCallback().request(newText);
            if (binding.rvSearchMusic.getVisibility() == View.GONE) {
                binding.rvLoveMusic.setVisibility(View.GONE);
                binding.rvSearchMusic.setVisibility(View.VISIBLE);
                binding.viewMask.setVisibility(View.GONE);
            }
        } else {
            searchMusics.clear();
            searchAdapter.notifyDataSetChanged();
            if (binding.rvSearchMusic.getVisibility() == View.VISIBLE) {
                binding.rvLoveMusic.setVisibility(View.VISIBLE);
                binding.rvSearchMusic.setVisibility(View.GONE);
                binding.viewMask.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    /**
     * Copies the logged-in user's musicLoves into loveMusics and wraps that list in
     * loveMusicAdapter. Any exception is only printed, so the screen still opens.
     */
    public final void loadLoveMusics() {
        try {
            if (LoginManager.getInstance().getLoginUser() != null &&
                    LoginManager.getInstance().getLoginUser().musicLoves != null &&
                    LoginManager.getInstance().getLoginUser().musicLoves.size() > 0) {
                loveMusics.addAll(LoginManager.getInstance().getLoginUser().musicLoves);
            }
            loveMusicAdapter = new LoveMusicAdapter(loveMusics);
            loveMusicAdapter.setEmptyView(createEmptyView());
            loveMusicAdapter.setOnItemLongClickListener(this::confirmDeleteLoveMusic);
            binding.rvLoveMusic.setAdapter(loveMusicAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflated against the list's parent for its layout parameters but not attached; its button
     * opens the search field through activateSearchView.
     */
    public final View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.rvLoveMusic.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        Button button = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_add_music_tips);
        button.setOnClickListener(this::activateSearchView);
        return emptyView;
    }

    /**
     * position indexes searchMusics, so it must match what the results adapter is showing. The
     * search collapses right away, before the reply arrives; the loading dialog stays up until
     * AddLoveMusicCallback dismisses it on success or error.
     */
    public final void requestAddMusic(int position) {
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        MusicModel musicModel = searchMusics.get(position);
        new AddLoveMusicCallback().request(musicModel.id);
        if (searchView != null && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.viewMask.setVisibility(View.GONE);
        }
    }

    public final void initData() {
        // Both lists are created first because loadLoveMusics and initAdapters pass these
        // instances to the adapters, and later updates only clear and refill them.
        searchMusics = new ArrayList<>();
        loveMusics = new ArrayList<>();
        loadLoveMusics();
        initAdapters();
    }

    public final void initListeners() {
        //　搜索时滚动页面，自动隐藏键盘
        binding.rvSearchMusic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, triggers the keyboard
                // check.
                super.onScrollStateChanged(recyclerView, newState);
                // 正在使用软键盘
                if (KeyboardUtils.isSoftInputVisible(SearchAddMusicActivity.this)) {
                    KeyboardUtils.hideSoftInput(searchView);
                }
            }
        });
        // A height of 0 is taken as the keyboard closing. The field then loses focus. searchView.onActionViewCollapsed()
        // runs only while the mask is visible, that is, while no query text is shown, so open
        // results stay on screen.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0) {
                // 键盘收起时，如果SearchView依然处于展开状态，则关闭SearchView
                if (searchView != null && !searchView.isIconified()) {
                    searchView.clearFocus();
                    if (binding.viewMask.getVisibility() == View.VISIBLE) {
                        searchView.onActionViewCollapsed();
                        binding.viewMask.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Tapping the dim mask closes an open search field.
        binding.viewMask.setOnClickListener(this::collapseSearchView);
    }

    public final void initAdapters() {
        // searchAdapter is also given loveMusics, the same instance that updateLoveMusics refills.
        searchAdapter = new SearchMusicAdapter(searchMusics, loveMusics);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        searchAdapter.setOnItemChildClickListener(this::onSearchItemChildClick);
        binding.rvSearchMusic.setAdapter(searchAdapter);
        searchAdapter.setEmptyView(R.layout.empty_view_02);
    }

    public final void setupSearchView(MenuItem menuItem) {
        try {
            // Expanding and then iconifying leaves the field collapsed to its icon at start. The
            // inner search_plate, submit_area and search_edit_frame views are looked up by id to
            // drop their backgrounds and side margins; if any step throws, the exception is
            // printed and the remaining setup, including the listeners, is skipped.
            searchView = (SearchView) menuItem.getActionView();
            searchView.setQueryHint(getString(R.string.search_music));
            searchView.findViewById(com.netc.ayhjy.R.id.search_plate).setBackground(null);
            searchView.findViewById(com.netc.ayhjy.R.id.submit_area).setBackground(null);
            searchView.onActionViewExpanded();
            searchView.setIconified(true);
            LinearLayout container = searchView.findViewById(com.netc.ayhjy.R.id.search_edit_frame);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            container.setLayoutParams(layoutParams);
            searchView.setOnQueryTextListener(this);
            searchView.setOnSearchClickListener(this::showSearchPlate);
            searchView.setOnCloseListener(this::onSearchClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void activateSearchView(View view) {
        // Reached from the empty-view button; setIconified(false) expands the field and the focus
        // calls move input into it.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.requestFocus();
        searchView.requestFocusFromTouch();
    }

    private void collapseSearchView(View view) {
        if (searchView != null && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.viewMask.setVisibility(View.GONE);
        }
    }

    private boolean confirmDeleteLoveMusic(BaseQuickAdapter adapter, View view, int position) {
        // The delete runs only if OK is pressed; position is captured now and read when OK is
        // tapped.
        new OKBottomDialog(this)
                .setMessage(getString(R.string.tips_delete_data))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok))
                .setOnOkClickListener(view1 -> deleteLoveMusic(position, view1))
                .show();
        return false;
    }

    private void deleteLoveMusic(int position, View view) {
        // The loading dialog shown here is dismissed by DeleteMusicCallback on success or error.
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        new DeleteMusicCallback().request(loveMusics.get(position).id);
    }

    public final void updateLoveMusics(List<LoveMusicModel> serverData) {
        // A non-null reply, even an empty one, replaces loveMusics and the user's musicLoves and
        // saves the user; a null reply leaves both untouched. The adapter is notified and the
        // CategoryEvent posted in either case. For example, an empty delete reply empties
        // loveMusics, so the saved list shows its empty view, and DeleteMusicCallback skips the
        // success toast because it checks size > 0.
        try {
            if (serverData != null) {
                loveMusics.clear();
                loveMusics.addAll(serverData);
                if (LoginManager.getInstance().getLoginUser() != null) {
                    LoginManager.getInstance().getLoginUser().musicLoves = serverData;
                    LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
                }
            }
            loveMusicAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new CategoryEvent(CategoryEvent.CategoryType.MUSIC));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSearchPlate(View view) {
        // Runs when the search icon is tapped to open the field; the mask covers the saved list
        // until text is typed.
        binding.viewMask.setVisibility(View.VISIBLE);
    }

    private boolean onSearchClose() {
        binding.viewMask.setVisibility(View.GONE);
        // Returning false lets SearchView carry out the close itself.
        return false;
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        requestAddMusic(position);
    }

    private void onSearchItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        requestAddMusic(position);
    }

    /**
     * Inner class so the reply handlers reach the activity's lists, adapters and binding directly.
     */
    public class SearchMusicCallback extends SearchMusicRequest {
        @Override
        public void onPostExecute(List<MusicModel> serverData) {
            // Cleared before the check so a null or empty reply shows the empty results view
            // instead of old rows.
            searchMusics.clear();
            if (serverData != null && serverData.size() > 0) {
                searchMusics.addAll(serverData);
            }
            binding.rvSearchMusic.hideShimmerAdapter();
            searchAdapter.notifyDataSetChanged();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // On error the previous results stay; only the shimmer is removed.
            binding.rvSearchMusic.hideShimmerAdapter();
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public class AddLoveMusicCallback extends AddLoveMusicRequest {
        @Override
        public void onPostExecute(List<LoveMusicModel> serverData) {
            LoadingManager.getInstance().dismissDialog();
            // The success toast needs a non-empty reply, but updateLoveMusics runs for any reply.
            if (serverData != null && serverData.size() > 0) {
                ToastUtils2.showToastResId(R.string.add_success);
            }
            updateLoveMusics(serverData);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public class DeleteMusicCallback extends DeleteMusicRequest {
        @Override
        public void onPostExecute(List<LoveMusicModel> serverData) {
            LoadingManager.getInstance().dismissDialog();
            // Same handling as AddLoveMusicCallback, with the delete message.
            if (serverData != null && serverData.size() > 0) {
                ToastUtils2.showToastResId(R.string.delete_success);
            }
            updateLoveMusics(serverData);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }
}
