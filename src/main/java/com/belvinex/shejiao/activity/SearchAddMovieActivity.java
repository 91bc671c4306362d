/*
 * Lets the user search for movies and add results to a favorites list kept on the logged-in user,
 * or long-press a favorite to delete it. Two recycler views share one screen: recyclerView1 shows
 * favorites and recyclerView2 shows search results, and typing in the toolbar SearchView swaps
 * between them. Each add, delete or search runs through a request subclass whose callbacks update
 * the shared lists and adapters. After an add or delete, the returned favorites list replaces the
 * local one, is saved to the login user and is announced with a CategoryEvent. A translucent
 * overlay (transparentBg) covers the favorites while the search box is open with empty text.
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
import com.belvinex.shejiao.model.LoveMovieModel;
import com.belvinex.shejiao.model.MovieModel;
import com.belvinex.shejiao.net.AddLoveMovieRequest;
import com.belvinex.shejiao.net.DeleteMovieRequest;
import com.belvinex.shejiao.net.SearchMovieRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.LoveMovieAdapter;
import app.adapter.SearchMovieAdapter;

import app.event.CategoryEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.SearchAddMovieBinding;

import okhttp3.Call;

import util.ToastUtils2;

public class SearchAddMovieActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    public SearchAddMovieBinding binding;

    /**
     * Search results backing searchMovieAdapter; addMovie indexes into it by adapter position.
     */
    public List<MovieModel> movies;
    /**
     * Favorites list passed to both adapters, so it is cleared and refilled in place rather than
     * reassigned, keeping both adapters on the same instance.
     */
    public List<LoveMovieModel> loveMovies;

    public SearchMovieAdapter searchMovieAdapter;
    public LoveMovieAdapter loveMovieAdapter;

    public SearchView searchView;

    /**
     * Most recent search request, kept so a newer query or onDestroy can cancel it.
     */
    public Call searchCall;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchAddMovieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run before initListeners and before the menu is built, because the lists
        // and adapters it creates are used by both.
        initData();
        initListeners();
    }


    /**
     * Keyboard-height listener; a height of 0 means the soft keyboard was hidden. The search box
     * is only collapsed if the overlay is still showing, i.e. no query text is being searched, so
     * hiding the keyboard over a result list keeps the query open.
     */
    private void onKeyboardHidden(int height) {
        if (height == 0 && searchView != null && !searchView.isIconified()) {
            searchView.clearFocus();

            if (binding.transparentBg.getVisibility() == View.VISIBLE) {
                searchView.onActionViewCollapsed();
                binding.transparentBg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opened from the empty-view button; un-iconifying and requesting focus brings up the search
     * box so typing can start at once.
     */
    private void expandSearch(View view) {
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.requestFocus();
        searchView.requestFocusFromTouch();
    }


    private void collapseSearch(View view) {
        if (searchView != null && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.transparentBg.setVisibility(View.GONE);
        }
    }


    /**
     * Confirms before deleting; the captured position indexes loveMovies when the dialog's confirm
     * is pressed.
     */
    private boolean onLoveMovieLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        new OKBottomDialog(this)
                .setContent(getString(R.string.tips_delete_data))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ok))
                .setOnConfirmClickListener(dialog -> deleteLoveMovie(position, dialog))
                .show();

        return false;
    }


    private void showTransparentBg(View view) {
        binding.transparentBg.setVisibility(View.VISIBLE);
    }


    /**
     * SearchView close listener; returning false lets the SearchView run its default close
     * behaviour after the overlay is hidden.
     */
    private boolean hideTransparentBg() {
        binding.transparentBg.setVisibility(View.GONE);
        return false;
    }


    private void onSearchMovieItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        addMovie(position);
    }


    private void onSearchMovieItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        addMovie(position);
    }


    /**
     * Shows a blocking loading dialog, which the DeleteMovieCallback dismisses on success or
     * error.
     */
    private void deleteLoveMovie(int position, View dialog) {
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        new DeleteMovieCallback().request(loveMovies.get(position).id);
    }


    /**
     * Builds the favorites empty view, inflated against recyclerView1's parent for layout params
     * but not attached to it.
     */
    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view_01,
                (ViewGroup) binding.recyclerView1.getParent(), false);

        TextView emptyViewTv1 = view.findViewById(R.id.tv1);
        Button emptyViewButton = view.findViewById(R.id.button);

        emptyViewTv1.setText(R.string.empty_add_movie_tips);
        emptyViewButton.setOnClickListener(this::expandSearch);

        return view;
    }


    /**
     * Copies the favorites cached on the logged-in user, if any, into loveMovies, then attaches
     * the favorites adapter even when there are none so the empty view appears.
     */
    public final void loadLoveMovies() {
        try {
            if (LoginManager.getInstance().getLoginUser() != null &&
                    LoginManager.getInstance().getLoginUser().movieLoves != null &&
                    LoginManager.getInstance().getLoginUser().movieLoves.size() > 0) {

                loveMovies.addAll(LoginManager.getInstance().getLoginUser().movieLoves);
            }

            loveMovieAdapter = new LoveMovieAdapter(loveMovies);
            loveMovieAdapter.setEmptyView(createEmptyView());
            loveMovieAdapter.setOnItemLongClickListener(this::onLoveMovieLongClick);
            binding.recyclerView1.setAdapter(loveMovieAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * position refers to the search results list, not to favorites; the search box is collapsed
     * right after the request is sent, while the loading dialog stays until a callback dismisses
     * it.
     */
    public final void addMovie(int position) {
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        MovieModel movie = movies.get(position);
        new AddLoveMovieCallback().request(movie.id);
        if (searchView != null && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.transparentBg.setVisibility(View.GONE);
        }
    }


    /**
     * Lists are created first because both adapters are built around these instances.
     */
    public final void initData() {
        movies = new ArrayList<>();
        loveMovies = new ArrayList<>();

        loadLoveMovies();
        setupSearchAdapter();
    }


    public final void initListeners() {
        binding.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll of the results list hides the soft keyboard, which in turn triggers
                // onKeyboardHidden.
                if (KeyboardUtils.isSoftInputVisible(SearchAddMovieActivity.this)) {
                    KeyboardUtils.hideSoftInput(searchView);
                }
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardHidden);
        binding.transparentBg.setOnClickListener(this::collapseSearch);
    }


    /**
     * The search adapter also receives loveMovies, so it can consult the current favorites while
     * showing results.
     */
    public final void setupSearchAdapter() {
        searchMovieAdapter = new SearchMovieAdapter(movies, loveMovies);
        searchMovieAdapter.setOnItemClickListener(this::onSearchMovieItemClick);
        searchMovieAdapter.setOnItemChildClickListener(this::onSearchMovieItemChildClick);
        binding.recyclerView2.setAdapter(searchMovieAdapter);
        searchMovieAdapter.setEmptyView(R.layout.empty_view_02);
    }


    /**
     * searchView is assigned only here, when the options menu is created; failures in the internal
     * view lookups are caught and printed.
     */
    public final void setupSearchView(MenuItem item) {
        try {
            searchView = (SearchView) item.getActionView();
            searchView.setQueryHint(getString(R.string.search_movie));

            searchView.findViewById(com.netc.ayhjy.R.id.search_plate).setBackground(null);
            searchView.findViewById(com.netc.ayhjy.R.id.submit_area).setBackground(null);

            // Expanding then iconifying leaves the view collapsed to its icon while the expanded
            // layout is in place.
            searchView.onActionViewExpanded();
            searchView.setIconified(true);

            // 去掉输入框的左右边距
            LinearLayout searchEditFrame = searchView.findViewById(com.netc.ayhjy.R.id.search_edit_frame);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) searchEditFrame.getLayoutParams();
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            searchEditFrame.setLayoutParams(lp);

            // Opening the search shows the overlay and closing it hides it again.
            searchView.setOnQueryTextListener(this);
            searchView.setOnSearchClickListener(this::showTransparentBg);
            searchView.setOnCloseListener(this::hideTransparentBg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null list leaves favorites and the saved user untouched, but the adapter is still
     * refreshed and the event still posted. For example, deleting the last favorite returns an
     * empty, non-null list, so loveMovies is cleared and the user is saved with no favorites.
     */
    public final void onLoveMoviesUpdated(List<LoveMovieModel> loveMovies) {
        try {
            if (loveMovies != null) {
                this.loveMovies.clear();
                this.loveMovies.addAll(loveMovies);

                // The returned list is stored on the login user and saved, so loadLoveMovies sees
                // it on the next visit.
                if (LoginManager.getInstance().getLoginUser() != null) {
                    LoginManager.getInstance().getLoginUser().movieLoves = loveMovies;
                    LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
                }
            }
            // Only the favorites adapter is refreshed here.
            loveMovieAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new CategoryEvent(CategoryEvent.CategoryType.MOVIE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back first closes an open search box and overlay; only a collapsed search lets the activity
     * close.
     */
    @Override
    public void onBackPressed() {
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.transparentBg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Cancels a pending search so its callback does not touch views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
        super.onDestroy();
    }


    /**
     * Returning false lets the SearchView perform its default submit action; searching is driven
     * by text changes instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    /**
     * Every non-empty keystroke starts a new search; empty text clears the results and brings back
     * the favorites list and overlay. Returning false leaves any default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {

            // Only a call that has started and is not yet cancelled is cancelled, so the older
            // response cannot overwrite newer results.
            if (searchCall != null && searchCall.isExecuted() && !searchCall.isCanceled()) {
                searchCall.cancel();
            }

            binding.recyclerView2.showShimmerAdapter();
            searchCall = new SearchMovieCallback().request(newText);
            // On the first non-empty text the results list replaces the favorites and the overlay
            // is removed so results can be tapped.
            if (binding.recyclerView2.getVisibility() == View.GONE) {
                binding.recyclerView1.setVisibility(View.GONE);
                binding.recyclerView2.setVisibility(View.VISIBLE);
                binding.transparentBg.setVisibility(View.GONE);
            }
        } else {

            movies.clear();
            searchMovieAdapter.notifyDataSetChanged();
            if (binding.recyclerView2.getVisibility() == View.VISIBLE) {
                binding.recyclerView1.setVisibility(View.VISIBLE);
                binding.recyclerView2.setVisibility(View.GONE);
                binding.transparentBg.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);

        // The search menu item's action view becomes searchView.
        MenuItem item = menu.findItem(R.id.search);
        setupSearchView(item);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same rule as back: collapse an open search first,
        // otherwise finish.
        if (item.getItemId() == android.R.id.home) {

            if (!searchView.isIconified()) {
                searchView.onActionViewCollapsed();
                binding.transparentBg.setVisibility(View.GONE);
            } else {
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // 请求
    public class SearchMovieCallback extends SearchMovieRequest {

        /**
         * Replaces the results with the response, or empties them when it is null or empty, then
         * stops the shimmer started in onQueryTextChange.
         */
        @Override
        public void onPostExecute(List<MovieModel> list) {
            movies.clear();
            if (list != null && list.size() > 0) {
                movies.addAll(list);
            }
            binding.recyclerView2.hideShimmerAdapter();
            searchMovieAdapter.notifyDataSetChanged();
        }

        /**
         * Stops the shimmer and shows the server message; the previous results stay in place.
         */
        @Override
        public void onErrorResult(ErrorResult result) {
            binding.recyclerView2.hideShimmerAdapter();
            ToastUtils2.showToast(result.msg);
        }
    }


    // 请求
    public class AddLoveMovieCallback extends AddLoveMovieRequest {

        @Override
        public void onPostExecute(List<LoveMovieModel> list) {
            LoadingManager.getInstance().dismissDialog();

            // The success toast shows only for a non-empty list, while the update below runs in
            // every case.
            if (list != null && list.size() > 0) {
                ToastUtils2.showToastResId(R.string.add_success);
            }

            // Refreshes local favorites, saves them to the user and posts the MOVIE category
            // event.
            onLoveMoviesUpdated(list);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }
    }


    // 请求
    public class DeleteMovieCallback extends DeleteMovieRequest {

        @Override
        public void onPostExecute(List<LoveMovieModel> list) {
            LoadingManager.getInstance().dismissDialog();

            // An empty list after deleting the last favorite gives no toast but still clears the
            // favorites below.
            if (list != null && list.size() > 0) {
                ToastUtils2.showToastResId(R.string.delete_success);
            }

            onLoveMoviesUpdated(list);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }
    }

}
