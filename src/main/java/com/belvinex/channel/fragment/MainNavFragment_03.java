/*
 * Shows the stored conversations in a RecyclerView, opening a chat or the notice list on tap and
 * offering a read, sticky and delete menu on long press. The `conversations` list is shared with
 * the adapter: reloadConversations refills it in place and notifies, so the adapter must be built
 * over that list first. Menu actions write through ConversationDao, then either reload directly or
 * post a MarkerEvent, which this fragment also receives on the main thread and answers with a
 * reload. ConnectStatusEvent updates the toolbar title.
 */
package com.belvinex.channel.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.recommend.ConversationAdapter;
import app.ui.binding.MainNav03Binding;
import app.contacts.ConversationDao;
import app.contacts.IMessageDao;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.event.ConnectStatusEvent;
import app.event.MarkerEvent;
import app.util2.ActivityLauncher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netc.ayhjy.R;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.NoticeMsgListActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_03 extends BaseNavFragment {
    public MainNav03Binding binding;

    /**
     * reloadConversations clears and refills this same instance and never assigns a new list, so
     * the object handed to the adapter in setupConversationList is the one that gets refilled.
     */
    public List<ConversationTable> conversations;
    public ConversationAdapter conversationAdapter;

    /**
     * Order matters: the list must exist before the adapter is built over it, and the adapter must
     * exist before reloadConversations calls notifyDataSetChanged; otherwise the resulting
     * exception is only printed.
     */
    public final void initConversations() {
        conversations = new ArrayList<>();
        setupConversationList();
        reloadConversations();
    }

    public final void reloadConversations() {
        try {
            // Fetching before clearing means a failing DAO call leaves the list on screen
            // unchanged instead of emptied.
            List<ConversationTable> all = ConversationDao.getAllConversations();
            conversations.clear();
            conversations.addAll(all);
            conversationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs binding already inflated, since the adapter is attached to binding.recyclerView.
     */
    public final void setupConversationList() {
        try {
            conversationAdapter = new ConversationAdapter(conversations);
            conversationAdapter.setEmptyView(createEmptyView());
            binding.recyclerView.setAdapter(conversationAdapter);

            conversationAdapter.setOnItemClickListener(this::openConversation);

            conversationAdapter.setOnItemLongClickListener(this::onConversationLongClick);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it; the adapter shows it when it has no
        // data.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_16);
        // Only the tip text is shown; the layout's button is hidden.
        button.setVisibility(View.GONE);
        return emptyView;
    }


    /**
     * Position 0 always opens the notice list, whatever item sits there; any other row opens
     * ChatActivity for its to_account.
     */
    private void openConversation(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            if (position == 0) {
                startActivity(new Intent(getContext(), NoticeMsgListActivity.class));
                return;
            }

            ConversationTable table = conversationAdapter.getItem(position);
            if (table == null) return;
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("to_account", table.to_account);
            // CLEAR_TOP means that if a ChatActivity is already in the task, the activities above
            // it are cleared instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true, so the long press is consumed and no click follows, even when no menu
     * is shown for position 0, a null row or the excluded account.
     */
    private boolean onConversationLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position == 0) {
            return true;
        }

        try {
            ConversationTable table = conversationAdapter.getItem(position);
            if (table == null) return true;
            if (table.to_account == 10000) {
                return true; // 账号 10000 的会话不弹出菜单
            }
            showConversationMenu(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Linear scan over the adapter's current data by id; returns -1 when nothing matches or the
     * scan throws. Callers use it because the list may have been reloaded with new objects since a
     * menu opened.
     */
    public final int findConversationPosition(long conversationId) {
        try {
            for (int i = 0; i < conversationAdapter.getData().size(); i++) {
                ConversationTable table = conversationAdapter.getItem(i);
                if (table != null && table.id == conversationId) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public final void showConversationMenu(int position) {
        try {
            // Returns quietly when the fragment is no longer attached, since the dialog needs a
            // context.
            if (getContext() == null) return;
            ConversationTable table = conversationAdapter.getItem(position);
            if (table == null) return;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
            builder.setTitle(R.string.operating);

            // 动态显示菜单项文本
            String markReadText = table.unread_count > 0 ? getString(R.string.mark_have_read) : getString(R.string.mark_un_read);
            String stickyText = table.is_sticky ? getString(R.string.cancel_sticky) : getString(R.string.sticky);

            // The order here fixes the `which` values handled in onConversationMenuSelected: 0
            // read toggle, 1 sticky toggle, 2 delete. Labels reflect the row at open time, e.g.
            // unread_count 3 shows "mark read", 0 shows "mark unread".
            String[] items = new String[]{markReadText, stickyText, getString(R.string.delete)};
            builder.setItems(items, (dialog, which) -> onConversationMenuSelected(table, dialog, which));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onConversationMenuSelected(ConversationTable table, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            if (which == 0) {
                // 标记已读/未读
                int position = findConversationPosition(table.id);
                // If the conversation is gone from the list, nothing is written, but the
                // MarkerEvent below is still posted.
                if (position != -1) {
                    ConversationTable localTable = conversationAdapter.getItem(position);
                    if (localTable != null) {
                        // Decides from the captured `table`, matching the label the user saw, but
                        // writes to the row currently in the list.
                        if (table.unread_count > 0) {
                            localTable.unread_count = 0;
                            IMessageDao.markAllRead(localTable.id);
                        } else {
                            // Marking unread keeps an existing count, or sets 1 when it was 0, so
                            // the row shows as unread.
                            localTable.unread_count = localTable.unread_count > 0 ? localTable.unread_count : 1;
                        }
                        ConversationDao.updateConversation(localTable);
                    }
                }
                // No adapter notify happens in this branch; the change appears when this
                // fragment's own MarkerEvent subscriber reloads the list.
                EventBus.getDefault().post(new MarkerEvent());
            } else if (which == 1) {
                int position = findConversationPosition(table.id);
                if (position != -1) {
                    ConversationTable localTable = conversationAdapter.getItem(position);
                    if (localTable != null) {
                        localTable.is_sticky = !localTable.is_sticky;
                        // sticky_time is refreshed on both pinning and unpinning.
                        localTable.sticky_time = System.currentTimeMillis();
                        ConversationDao.updateConversation(localTable);
                    }
                    // Unlike the read toggle, this reloads directly and only when the row was
                    // found, without posting an event.
                    reloadConversations();
                }
            } else if (which == 2) {
                // Deleting needs confirmation; the actual removal runs in deleteConversation only
                // when OK is pressed.
                new OKBottomDialog(requireContext())
                        .setMessage(getString(R.string.delete_conversation_tips))
                        .setCancelText(getString(R.string.cancel))
                        .setOkText(getString(R.string.delete))
                        .setOkListener(v -> deleteConversation(table, v))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteConversation(ConversationTable table, View view) {
        try {
            // The position is looked up again because the list may have changed while the confirm
            // dialog was open.
            int position = findConversationPosition(table.id);
            if (position == -1) {
                return;
            }
            ConversationDao.deleteConversation(table.id);
            // Removes the row from the adapter at once; the event below also leads to a full
            // reload through onConversationChangeEvent.
            conversationAdapter.removeAt(position);
            // 发出事件
            EventBus.getDefault().post(new MarkerEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Items go into the fragment's own toolbar rather than the passed Menu; clearing first
        // stops repeated calls from adding duplicate items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.channel_conversation_menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.contacts) {
            ActivityLauncher.openContactTabs(requireContext(), 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and reused whenever the view is recreated, keeping the list,
        // adapter and listeners.
        if (rootView == null) {
            binding = MainNav03Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_03, R.id.toolbar);
            initConversations();

        }

        // A view may have only one parent, so the cached view is detached from its previous
        // container before being returned for the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the guard avoids registering twice,
        // which EventBus rejects. Registration lasts until onDestroy, so events also arrive while
        // the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void setTitleResource(int resId) {
        // The title view may be null, in which case the call does nothing.
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMLoginStatusChangeEvent(ConnectStatusEvent event) {
        try {
            TIMConnectStatus connectStatus = event.status;
            // Statuses other than these three leave the title unchanged.
            if (connectStatus == TIMConnectStatus.ONLINE) {
                setTitleResource(R.string.bottom_navigation_title_03);
            } else if (connectStatus == TIMConnectStatus.CONNECTING) {
                setTitleResource(R.string.connecting);
            } else if (connectStatus == TIMConnectStatus.OFFLINE) {
                setTitleResource(R.string.not_connected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 当会话刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(MarkerEvent event) {
        try {
            // Runs on every MarkerEvent, including those this fragment posts after marking or
            // deleting.
            reloadConversations();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
