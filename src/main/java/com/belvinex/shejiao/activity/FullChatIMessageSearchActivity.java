/*
 * Searches one conversation's messages in the local database as the user types, and opens the chat
 * at a chosen hit. The conversation comes from the "conversation_id" extra and the first query
 * from "keywords"; if no conversation is found, the screen closes with a toast. Each query change
 * runs IMessageDao.searchMessages for that conversation and refills searchResults. It then
 * switches between the result list, the empty view and a hidden result area. Scrolling or dragging
 * the list closes the keyboard.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.IMessageSearchAdapter;

import app.contacts.ConversationDao;
import app.contacts.IMContactDao;
import app.contacts.IMessageDao;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ChatImessageSearchBinding;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import util.ToastUtils2;

/**
 * Full-screen chat message search activity.
 */
public class FullChatIMessageSearchActivity extends BaseActivity {

    public ChatImessageSearchBinding binding;
    public ConversationTable conversation;
    public IMessageSearchAdapter searchResultAdapter;
    public List<IMessageTable> searchResults;
    public String keywords;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChatImessageSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar appBar = getSupportActionBar();
        // The title and navigation icon are hidden only when both an action bar and a toolbar
        // exist.
        if (appBar != null && getToolbar() != null) {
            appBar.setDisplayShowTitleEnabled(false);
            getToolbar().setNavigationIcon(null);
        }


        // The query listener must be in place before loadConversation, because its setQuery fires
        // onQueryTextChange and so runs the first search for the passed keywords; setupAdapter
        // runs before setQuery for the same reason.
        setupSearchView();
        loadConversation();
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cancel_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The cancel item from cancel_menu closes the screen; any other item falls through to the
        // base class.
        if (id == R.id.cancel) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupSearchView() {
        try {
            // Clears the backgrounds of the SearchView's internal query plate and submit area,
            // which are looked up by id inside the widget.
            binding.searchView.findViewById(com.netc.ayhjy.R.id.search_plate)
                    .setBackground(null);
            binding.searchView.findViewById(com.netc.ayhjy.R.id.submit_area)
                    .setBackground(null);

            binding.searchView.onActionViewExpanded();

            binding.searchView.setIconified(true);

            // Set up query text listener
            binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the widget's default handling, because
                    // searching already happens on every text change, deletions included.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    onQueryChanged(FullChatIMessageSearchActivity.this, newText);
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadConversation() {
        try {
            searchResults = new ArrayList<>();

            Intent intent = getIntent();
            // A missing id yields -1, which is looked up like any other id; a null conversation
            // ends the screen with a toast.
            long conversationId = intent.getLongExtra("conversation_id", -1);
            keywords = intent.getStringExtra("keywords");

            conversation = ConversationDao.getConversation(conversationId);
            if (conversation != null) {
                setupAdapter();
                binding.searchView.setQuery(keywords, false);

                // The hint naming the other party is shown only when a contact exists for the
                // conversation's to_account.
                IMContactTable joinContact = IMContactDao.getContact(conversation.to_account);
                if (conversation != null && joinContact != null) {
                    binding.searchTips.setVisibility(View.VISIBLE);
                    binding.searchTips.setText(getString(R.string.search_chat_imessage_tips_format,
                            joinContact.nickname));
                }
            } else {
                finish();
                ToastUtils2.showToastResId(R.string.find_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupAdapter() {
        searchResultAdapter = new IMessageSearchAdapter(searchResults);
        binding.recyclerView.setAdapter(searchResultAdapter);

        // Click positions index searchResults, the list the adapter was built on.
        searchResultAdapter.setOnItemClickListener((adapter, view, position) ->
                onResultClick(adapter, view, position));
    }

    public final void setupListeners() {
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        // Of these callbacks, only header and footer movement act, closing the keyboard while the
        // list is dragged; the refresh and load-more hooks do nothing.
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader component, int height, int maxHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter component, int height, int maxHeight) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader component, boolean dragging, float percent, int offset, int height, int maxHeight) {
                hideKeyboardOnScroll(FullChatIMessageSearchActivity.this);
            }

            @Override
            public void onFooterMoving(RefreshFooter component, boolean dragging, float percent, int offset, int height, int maxHeight) {
                hideKeyboardOnScroll(FullChatIMessageSearchActivity.this);
            }

            @Override
            public void onHeaderFinish(RefreshHeader component, boolean success) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader component, int height, int maxHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter component, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter component, int height, int maxHeight) {

            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    public static void onQueryChanged(FullChatIMessageSearchActivity activity, String query) {
        activity.performSearch(query);
    }

    /**
     * An empty query hides the whole result area and leaves the old results in place. Otherwise
     * the list is cleared and the adapter notified before matches are appended, so old hits never
     * mix with new ones. A null from the DAO counts as no matches.
     */
    public final void performSearch(String query) {
        try {
            if (!TextUtils.isEmpty(query)) {
                binding.searchContentLayout.setVisibility(View.VISIBLE);

                List<IMessageTable> results = IMessageDao.searchMessages(conversation.id, query);

                searchResults.clear();
                searchResultAdapter.notifyDataSetChanged();
                if (results != null && results.size() > 0) {
                    searchResultAdapter.addData(results);
                }

                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.emptyView.emptyLayout.setVisibility(View.GONE);
                // Visibility follows the final count. Three matches keep the refresh layout shown
                // and the empty view hidden, while zero matches show the empty view and hide the
                // refresh layout.
                if (searchResults != null && searchResults.size() > 0) {
                    binding.emptyView.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            } else {
                binding.searchContentLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY,
                                 int oldScrollX, int oldScrollY) {
        // Any scroll, in either direction, closes the keyboard if it is showing.
        hideKeyboard();
    }

    public static void hideKeyboardOnScroll(FullChatIMessageSearchActivity activity) {
        activity.hideKeyboard();
    }

    public final void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Opens ChatActivity for the same account with the hit's id as "to_top_imessage_id". CLEAR_TOP
     * brings an existing chat screen in the task forward and drops any activities above it instead
     * of stacking another. Failures, such as a position outside searchResults, are only printed.
     */
    private void onResultClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            IMessageTable toMessage = searchResults.get(position);

            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("to_account", conversation.to_account);
            intent.putExtra("to_top_imessage_id", toMessage.id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
