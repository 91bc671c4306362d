/*
 * Lets the signed-in user search books and add them to, or remove them from, their saved book
 * list. The saved list starts from the login user's booksLoves and shows in recyclerView1; search
 * results show in recyclerView2, and the two panels swap as the query text becomes empty or
 * non-empty. Each non-empty text change sends a new search and cancels the one still running, and
 * its callback refills the shared books list. Clicking a result sends an add request, and
 * long-pressing a saved book asks for confirmation before sending a delete request. Both replies
 * go through updateLoveBooks, which replaces the saved list, stores it on the login user and posts
 * a CategoryEvent. The transparentBg overlay is shown only while the search view is expanded over
 * the saved list, and tapping it collapses the search.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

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
import com.belvinex.shejiao.model.BooksModel;
import com.belvinex.shejiao.model.LoveBooksModel;
import com.belvinex.shejiao.net.AddLoveBooksRequest;
import com.belvinex.shejiao.net.DeleteBooksRequest;
import com.belvinex.shejiao.net.SearchBooksRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.LoveBooksAdapter;
import app.adapter.SearchBooksAdapter;

import app.event.CategoryEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.SearchAddBooksBinding;

import okhttp3.Call;

import util.ToastUtils2;

public class SearchAddBooksActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Both adapters receive these lists and the code changes them in place, so each change must be
     * followed by a notify call on the matching adapter.
     */
    public SearchBooksAdapter booksAdapter;
    public LoveBooksAdapter loveBooksAdapter;
    public List<BooksModel> books;
    public List<LoveBooksModel> loveBooks;
    /**
     * Stays null until onCreateOptionsMenu runs setupSearchView.
     */
    public SearchView searchView;
    public SearchAddBooksBinding binding;
    /**
     * Holds only the most recent search request, so it can be cancelled when a newer query arrives
     * or the screen is destroyed.
     */
    public Call searchCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchAddBooksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        // A request that has already been cancelled is not cancelled a second time.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
        super.onDestroy();
    }

    public final void initListeners() {
        // Hide the soft keyboard while the search results are scrolled
        binding.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden only if it is showing. This runs on every scroll state
                // change, not just when scrolling starts.
                if (KeyboardUtils.isSoftInputVisible(SearchAddBooksActivity.this)) {
                    KeyboardUtils.hideSoftInput(searchView);
                }
            }
        });
        // The listener receives the soft input height. A height of 0 means the keyboard has
        // closed.
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardStateChanged);
        binding.transparentBg.setOnClickListener(this::collapseSearch);
    }

    private void onKeyboardStateChanged(int height) {
        // Keyboard closed: drop focus and collapse the search view if the overlay is shown
        if (height == 0) {
            if (searchView != null && !searchView.isIconified()) {
                searchView.clearFocus();
                // The search is collapsed only when the overlay is up, meaning the query is empty.
                // With results on screen, losing focus leaves the search view expanded.
                if (binding.transparentBg.getVisibility() == View.VISIBLE) {
                    searchView.onActionViewCollapsed();
                    binding.transparentBg.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void initData() {
        books = new ArrayList<>();
        // loveBooks must exist before loadLoveBooks fills it. initBooksList then passes the
        // already-filled list to SearchBooksAdapter.
        loveBooks = new ArrayList<>();
        loadLoveBooks();
        initBooksList();
    }

    public final void initBooksList() {
        booksAdapter = new SearchBooksAdapter(books, loveBooks);
        booksAdapter.setOnItemClickListener(this::onBookItemClick);
        booksAdapter.setOnItemChildClickListener(this::onBookChildClick);
        binding.recyclerView2.setAdapter(booksAdapter);
        booksAdapter.setEmptyView(R.layout.empty_view_02);
    }

    public final void loadLoveBooks() {
        try {
            // This local list hides the books field. It is null when nobody is logged in.
            List<LoveBooksModel> books = null;
            if (LoginManager.getInstance().getLoginUser() != null) {
                books = LoginManager.getInstance().getLoginUser().booksLoves;
            }
            if (books != null && books.size() > 0) {
                loveBooks.addAll(books);
            }
            loveBooksAdapter = new LoveBooksAdapter(loveBooks);
            loveBooksAdapter.setEmptyView(createEmptyView());
            loveBooksAdapter.setOnItemLongClickListener(this::onLoveBookItemLongClick);
            binding.recyclerView1.setAdapter(loveBooksAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        // The parent is passed so the root view gets matching layout params, but with attachToRoot
        // false, so the adapter can place the view itself.
        View view = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView1.getParent(), false);
        TextView t1 = view.findViewById(R.id.tv1);
        Button button = view.findViewById(R.id.button);
        t1.setText(R.string.empty_add_books_tips);
        // The empty-state button opens the search view so the user can find books to add.
        button.setOnClickListener(this::expandSearch);
        return view;
    }

    private void onBookItemClick(BaseQuickAdapter adapter, View view, int position) {
        addBook(position);
    }

    private void onBookChildClick(BaseQuickAdapter adapter, View view, int position) {
        addBook(position);
    }

    public final void addBook(int position) {
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        // The position indexes the current search results in books. Only the book's id is sent.
        // The loading dialog is dismissed in AddLoveBooksCallback, whether the request succeeds or
        // fails.
        BooksModel book = books.get(position);
        new AddLoveBooksCallback().request(book.id);
        if (searchView != null) {
            if (!searchView.isIconified()) {
                searchView.onActionViewCollapsed();
                binding.transparentBg.setVisibility(View.GONE);
            }
        }
    }

    public final void setupSearchView(MenuItem item) {
        try {
            // All the remaining setup depends on this cast. Any failure is printed, and the query
            // and close listeners are then never attached.
            searchView = (SearchView) item.getActionView();
            searchView.setQueryHint(getString(R.string.search_books));
            searchView.findViewById(com.netc.ayhjy.R.id.search_plate).setBackground(null);
            searchView.findViewById(com.netc.ayhjy.R.id.submit_area).setBackground(null);
            // The view is expanded and then iconified straight away, so it starts collapsed to its
            // icon.
            searchView.onActionViewExpanded();
            searchView.setIconified(true);
            LinearLayout frame = searchView.findViewById(com.netc.ayhjy.R.id.search_edit_frame);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) frame.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            frame.setLayoutParams(params);
            searchView.setOnQueryTextListener(this);
            searchView.setOnSearchClickListener(this::onSearchOpen);
            searchView.setOnCloseListener(this::onSearchClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void expandSearch(View view) {
        searchView.setIconifiedByDefault(true);
        // setIconified(false) expands the view, and the focus requests that follow bring up the
        // text field for typing.
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.requestFocus();
        searchView.requestFocusFromTouch();
    }

    private void collapseSearch(View view) {
        if (searchView != null) {
            if (!searchView.isIconified()) {
                searchView.onActionViewCollapsed();
                binding.transparentBg.setVisibility(View.GONE);
            }
        }
    }

    private void onSearchOpen(View view) {
        binding.transparentBg.setVisibility(View.VISIBLE);
    }

    /**
     * Returning false lets SearchView carry out its default close handling after the overlay is
     * hidden.
     */
    private boolean onSearchClose() {
        binding.transparentBg.setVisibility(View.GONE);
        return false;
    }

    private boolean onLoveBookItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        new OKBottomDialog(this)
                .setContent(getString(R.string.tips_delete_data))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok))
                .setOnOkClickListener(view1 -> deleteLoveBook(position, view1))
                .show();
        return false;
    }

    private void deleteLoveBook(int position, View v) {
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        // The position is read when OK is pressed, so it indexes loveBooks as it is at that
        // moment.
        new DeleteLoveBooksCallback().request(loveBooks.get(position).id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        final MenuItem item = menu.findItem(R.id.search);
        setupSearchView(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searches already run on each text change, so returning false leaves the submit to
        // SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            // Cancel the previous search still in flight
            if (searchCall != null && searchCall.isExecuted() && !searchCall.isCanceled()) {
                searchCall.cancel();
            }
            // The shimmer placeholder stays up until SearchBooksCallback hides it, whether the
            // search succeeds or fails.
            binding.recyclerView2.showShimmerAdapter();
            searchCall = new SearchBooksCallback().request(newText);
            // The panels switch only on the first non-empty text. Later keystrokes leave the
            // visibility alone.
            if (binding.recyclerView2.getVisibility() == View.GONE) {
                binding.recyclerView1.setVisibility(View.GONE);
                binding.recyclerView2.setVisibility(View.VISIBLE);
                binding.transparentBg.setVisibility(View.GONE);
            }
        } else {
            // Clearing the query drops the old results and brings back the saved list, with the
            // overlay shown because the search view is still expanded.
            books.clear();
            booksAdapter.notifyDataSetChanged();
            if (binding.recyclerView2.getVisibility() == View.VISIBLE) {
                binding.recyclerView1.setVisibility(View.VISIBLE);
                binding.recyclerView2.setVisibility(View.GONE);
                binding.transparentBg.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up collapses an expanded search first, and only a second press leaves the screen.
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

    @Override
    public void onBackPressed() {
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.transparentBg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public final void updateLoveBooks(List<LoveBooksModel> newData) {
        try {
            // A null reply leaves the list and the stored user as they were, but the adapter is
            // still notified and the event is still posted.
            if (newData != null) {
                loveBooks.clear();
                loveBooks.addAll(newData);
                if (LoginManager.getInstance().getLoginUser() != null) {
                    // The reply list itself becomes the user's booksLoves and is saved. loveBooks
                    // keeps its own copy of the entries.
                    LoginManager.getInstance().getLoginUser().booksLoves = newData;
                    LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
                }
            }
            loveBooksAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new CategoryEvent(CategoryEvent.CategoryType.BOOKS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These callback classes are inner classes so their replies can reach the activity's lists,
     * binding and adapters.
     */
    public class SearchBooksCallback extends SearchBooksRequest {
        @Override
        public void onPostExecute(List<BooksModel> data) {
            // The list is cleared before anything is added, so a null or empty reply leaves no
            // results and the adapter shows empty_view_02.
            books.clear();
            if (data != null && data.size() > 0) {
                books.addAll(data);
            }
            binding.recyclerView2.hideShimmerAdapter();
            booksAdapter.notifyDataSetChanged();
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // On error the previous results stay on screen, and only the message is shown.
            binding.recyclerView2.hideShimmerAdapter();
            ToastUtils2.showToast(error.msg);
        }
    }

    public class AddLoveBooksCallback extends AddLoveBooksRequest {
        @Override
        public void onPostExecute(List<LoveBooksModel> data) {
            LoadingManager.getInstance().dismissDialog();
            // The success toast appears only for a non-empty reply, but updateLoveBooks runs
            // either way.
            if (data != null && data.size() > 0) {
                ToastUtils2.showToastResId(R.string.add_success);
            }
            updateLoveBooks(data);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(error.msg);
        }
    }

    public class DeleteLoveBooksCallback extends DeleteBooksRequest {
        @Override
        public void onPostExecute(List<LoveBooksModel> data) {
            LoadingManager.getInstance().dismissDialog();
            // Deleting the last saved book returns an empty list. No toast is shown, yet
            // updateLoveBooks still clears loveBooks, and the saved panel then shows its empty
            // view.
            if (data != null && data.size() > 0) {
                ToastUtils2.showToastResId(R.string.delete_success);
            }
            updateLoveBooks(data);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Dismissing the loading dialog here too means it never stays open after a failed
            // request.
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(error.msg);
        }
    }
}
