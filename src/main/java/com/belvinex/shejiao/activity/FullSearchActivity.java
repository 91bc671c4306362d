/*
 * Runs a search over followed contacts and over grouped chat messages each time the query text
 * changes, and shows the two result sections, or an empty view when both are empty. onCreate sets
 * up the search view first. initData then creates the two result lists and hands them to the two
 * adapters. setupListeners makes scrolling and pull-dragging hide the soft keyboard. search clears
 * and refills both lists through the adapters, and the click handlers read the same lists by
 * position, so lists, adapters and binding must all exist before the first query arrives.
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

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.FollowTable;
import com.belvinex.shejiao.model.FullSearchIMessageModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.adapter.FullSearchIMessageAdapter;
import app.adapter.FullSearchContactAdapter;
import app.contacts.FollowDao;
import app.contacts.IMessageDao;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FullSearchBinding;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * 全局搜索
 */
public class FullSearchActivity extends BaseActivity {

    /**
     * Set in onCreate before any other setup runs; every other method reaches its views through
     * it.
     */
    public FullSearchBinding binding;

    public List<FollowTable> followResults; // 搜索联系人结果
    public List<FullSearchIMessageModel> messageResults; // 搜索对话结果
    /**
     * Built over followResults, so search refills rows through this adapter and the click handler
     * reads followResults at the same position.
     */
    public FullSearchContactAdapter followAdapter;
    public FullSearchIMessageAdapter messageAdapter;

    /**
     * Opens the tapped contact's profile by passing its to_uid as "uid", then closes the search
     * page. If anything throws, such as a stale position, the error is printed and finish is
     * skipped, so the page stays open.
     */
    private void onFollowItemClick(BaseQuickAdapter adapter, View view, int p) {
        try {
            FollowTable followTable = followResults.get(p);

            Intent intent = new Intent(this, UsersHomeActivity.class);
            intent.putExtra("uid", followTable.to_uid);
            this.startActivity(intent);

            finish(); // 结束搜索页面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The offsets are ignored; any scroll of the result area only hides the keyboard.
     */
    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        hideKeyboard();
    }

    /**
     * A conversation with more than one matching message opens a search inside that conversation,
     * seeded with the current query text. A conversation with exactly one match opens the chat
     * positioned at that message's id. A group with no messages makes get(0) throw; the catch
     * prints it and the page stays open.
     */
    private void onMessageItemClick(BaseQuickAdapter adapter, View view, int p) {
        try {
            FullSearchIMessageModel model = messageResults.get(p);

            if (model.iMessages.size() > 1) {
                // 跳转搜索页面
                Intent intent = new Intent(this, FullChatIMessageSearchActivity.class);
                intent.putExtra("conversation_id", model.conversation.id);
                intent.putExtra("keywords", binding.searchView.getQuery().toString());

                this.startActivity(intent);

            } else {
                // 跳转聊天页面
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("to_account", model.conversation.to_account);
                intent.putExtra("to_top_imessage_id", model.iMessages.get(0).id);
                // CLEAR_TOP removes activities above an existing ChatActivity in the task instead
                // of stacking a second copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }

            finish(); // 结束搜索页面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls KeyboardUtils.hideSoftInput only when KeyboardUtils.isSoftInputVisible(this) is true. It runs on every
     * scroll and drag event.
     */
    public final void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Needs followResults to exist already, since the adapter is built over it; initData calls
     * this only after creating the list.
     */
    public final void setupFollowList() {
        followAdapter = new FullSearchContactAdapter(followResults);
        binding.recyclerView1.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener((adapter, view, p) -> onFollowItemClick(adapter, view, p));
    }

    /**
     * Searching happens on every text change, not on submit. onQueryTextSubmit returns false, so
     * the view's default submit handling still runs. If an internal view is missing, the resulting
     * exception is printed and the rest of the setup, including the listener, is skipped.
     */
    public void setupSearchView() {
        try {
            // 隐藏下划线
            binding.searchView.findViewById(R.id.search_plate).setBackground(null);
            binding.searchView.findViewById(R.id.submit_area).setBackground(null);

            binding.searchView.onActionViewExpanded();
            binding.searchView.setIconified(true);

            // 切换搜索
            binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    search(query);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lists are created before the adapters because both setup methods pass these lists to
     * their adapter constructors.
     */
    public final void initData() {
        followResults = new ArrayList<>();
        messageResults = new ArrayList<>();

        setupFollowList();
        setupMessageList();
    }

    public final void setupListeners() {
        // 嵌套滑动，让软键盘自动隐藏
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                FullSearchActivity.this.onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY));
        // 拖动
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int offset, int height) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int offset, int height) {
            }

            // Only the header and footer moving callbacks do anything: dragging the refresh layout
            // either way hides the keyboard, while refresh and load-more are no-ops.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                FullSearchActivity.this.hideKeyboard();
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                FullSearchActivity.this.hideKeyboard();
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int offset, int height) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int offset, int height) {
            }
        });
    }

    /**
     * Same pattern as setupFollowList, over messageResults; it must also run after that list is
     * created.
     */
    public final void setupMessageList() {
        messageAdapter = new FullSearchIMessageAdapter(messageResults);
        binding.recyclerView2.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((adapter, view, p) -> onMessageItemClick(adapter, view, p));
    }

    /**
     * A null or empty query hides the whole result area. Otherwise each list is cleared and
     * notified before new rows are appended, so rows from the previous query never remain. Any
     * exception from a DAO or a view is printed and leaves the display as it was.
     */
    public final void search(String keywords) {
        try {
            if (!TextUtils.isEmpty(keywords)) {
                binding.searchContentLay.setVisibility(View.VISIBLE);

                // 搜索联系人
                List<FollowTable> follows = FollowDao.searchFollows(keywords);
                followResults.clear();
                followAdapter.notifyDataSetChanged();
                if (follows != null && follows.size() > 0) {
                    followAdapter.addData(follows);
                }

                // 搜索对话
                List<FullSearchIMessageModel> messages = IMessageDao.searchMessagesGrouped(keywords);
                messageResults.clear();
                messageAdapter.notifyDataSetChanged();
                if (messages.size() > 0) {
                    messageAdapter.addData(messages);
                }

                // Both sections start visible and the empty view hidden; the branches below then
                // hide what has no rows. Example: 2 contacts and 0 message groups hides only the
                // message section; 0 and 3 hides only the contact section; 0 and 0 hides the
                // refresh layout and shows the empty view.
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.contactLay.setVisibility(View.VISIBLE);
                binding.imessageLay.setVisibility(View.VISIBLE);
                binding.emptyView.emptyLayout.setVisibility(View.GONE);
                // && binds tighter than ||, so this reads "contacts non-empty, or messages
                // non-empty".
                if (follows != null && follows.size() != 0 || messages.size() != 0) {
                    if (follows != null && follows.size() != 0) {
                        // 有联系人
                        if (messages.size() == 0) {
                            binding.imessageLay.setVisibility(View.GONE);
                        }
                    } else {
                        // 有对话
                        binding.contactLay.setVisibility(View.GONE);
                    }
                } else {
                    // 空
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.searchContentLay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FullSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null && getToolbar() != null) {
            ab.setDisplayShowTitleEnabled(false);
            getToolbar().setNavigationIcon(null);
        }
        setupSearchView();
        initData();
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.belvinex.shejiao.R.menu.cancel_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item just closes the search page; other items go to the base class.
        int id = item.getItemId();
        if (id == com.belvinex.shejiao.R.id.cancel) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
