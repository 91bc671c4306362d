/*
 * Shows the conversation list tab. It loads every conversation from ConversationDao into a list
 * whose first slot is a null placeholder for the system notice entry, and binds that list to a
 * ConversationAdapter. A tap opens the notice list or a chat. A long press opens a menu that marks
 * a conversation read or unread, toggles sticky, or deletes it after confirmation, writing each
 * change back through ConversationDao. Read/unread changes and deletes post a MarkerEvent, which
 * makes this fragment reload. A banner asking the user to enable notifications is re-evaluated on
 * resume and on status events, and the toolbar title follows the IM connection status.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.core.app.NotificationManagerCompat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.FullSearchActivity;
import com.belvinex.shejiao.activity.NoticeMsgListActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;
import com.belvinex.shejiao.net.UpdateUsersPushTokenNotifEnabledRequest;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.contacts.ConversationDao;
import app.contacts.IMessageDao;

import app.permission2.NotificationPermission;

import app.event.ConnectStatusEvent;
import app.event.CodeEvent;
import app.event.MarkerEvent;
import app.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.ui.binding.MainNavNoticeBinding;

import app.adapter.ConversationAdapter;

import app.util2.PrefsHelper;
import app.util2.ActivityLauncher;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks the fragment for PermissionsDispatcher, whose annotated POST_NOTIFICATIONS callbacks below
 * receive the outcome of the request started in onNotificationBannerClick.
 */
@RuntimePermissions
public class MainNavFragment_03 extends BaseNavFragment {
    /**
     * Created once in onCreateView together with rootView, so the same views and adapter survive
     * when the fragment's view is recreated.
     */
    public MainNavNoticeBinding binding;

    /**
     * Backing list shared with the adapter; reloadConversations refills this same object in place,
     * and after each successful reload index 0 holds null for the notice entry.
     */
    public List<ConversationTable> conversations;
    public ConversationAdapter conversationAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is inflated into the fragment's own toolbar rather than the passed menu, and
        // clearing first stops repeated calls from adding duplicate items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.conversation_menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the contacts item is handled here, opening the contact tabs at index 0; every other
        // item falls through to the superclass.
        if (item.getItemId() == R.id.contacts) {
            ActivityLauncher.openContactTabs(requireContext(), 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are inflated and wired only on the first call; later calls return the cached
        // rootView with its adapter and listeners intact.
        if (rootView == null) {
            binding = MainNavNoticeBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_03, R.id.toolbar);
            initConversationList();
            setupClickListeners();
        }
        // A cached view may still be attached to the old container, and adding a view that already
        // has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Order matters: the list must exist before the adapter wraps it, and the adapter must exist
     * before reloadConversations calls notifyDataSetChanged on it.
     */
    public final void initConversationList() {
        conversations = new ArrayList<>();
        setupConversationAdapter();
        reloadConversations();
    }

    public final void setupConversationAdapter() {
        try {
            conversationAdapter = new ConversationAdapter(conversations);
            conversationAdapter.setEmptyView(createEmptyView());
            binding.recyclerView.setAdapter(conversationAdapter);

            // Positions count the null placeholder, so position 0 is always the notice entry and
            // real conversations start at 1.
            conversationAdapter.setOnItemClickListener((adapter, view1, position) -> {
                onConversationClick(adapter, view1, position);
            });

            conversationAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
                return onConversationLongClick(adapter, view1, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupClickListeners() {
        binding.noticeClose.setOnClickListener(v -> onCloseNotificationBannerClick(v));
        binding.openNoticeLay.setOnClickListener(v -> onNotificationBannerClick(v));
        binding.includeLayout.searchLayout.setOnClickListener(v -> onSearchClick(v));
    }

    private void onConversationClick(BaseQuickAdapter adapter, View view1, int position) {
        try {
            // position 0 is the system notice entry
            if (position == 0) {
                startActivity(new Intent(getContext(), NoticeMsgListActivity.class));
            } else {
                // getItemOrNull returns null for a position outside the data, so a click on a
                // stale position does nothing.
                ConversationTable table = conversationAdapter.getItemOrNull(position);
                if (table != null) {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("to_account", table.to_account);
                    // With CLEAR_TOP, an existing ChatActivity in the task is brought forward and
                    // the activities above it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onConversationLongClick(BaseQuickAdapter adapter, View view1, int position) {
        // No menu is shown for the notice slot or for the conversation whose to_account is 10000.
        // Every path returns true, so the long press is consumed.
        if (position != 0) {
            try {
                ConversationTable table = conversationAdapter.getItemOrNull(position);
                if (table != null && table.to_account != 10000) {
                    showConversationMenu(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void onNotificationBannerClick(View view1) {
        // From Android 13 notifications need a runtime permission. Once the never-ask-again flag
        // has been saved, a request would show no dialog, so app settings are opened instead.
        // Below 13 the settings screen is the only place to enable them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (SPUtils.getInstance().getBoolean("notifications_permission_never_ask_again", false)) {
                PermissionUtils.launchAppDetailsSettings();
            } else {
                NotificationPermission.requestNotification(this);
            }
        } else {
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    private void onCloseNotificationBannerClick(View view1) {
        // The saved close time is what keeps refreshNotificationBanner from showing the banner
        // again for six hours.
        binding.openNoticeLay.setVisibility(View.GONE);
        PrefsHelper.putLong2(getContext(), "close_conversation_push_notice_time", System.currentTimeMillis());
    }

    private void onSearchClick(View view1) {
        startActivity(new Intent(getContext(), FullSearchActivity.class));
    }

    public final void showConversationMenu(int position) {
        try {
            if (getContext() != null) {
                ConversationTable table = conversationAdapter.getItemOrNull(position);
                if (table != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                    builder.setTitle(R.string.operating);

                    // Labels follow the item's current state, and their order 0, 1, 2 is the which
                    // value handled in onConversationMenuSelected. For example, unread_count 3 and
                    // is_sticky false give mark read, sticky and delete.
                    String[] items = new String[]{
                            table.unread_count > 0L ? getString(R.string.mark_have_read) : getString(R.string.mark_un_read),
                            table.is_sticky ? getString(R.string.cancel_sticky) : getString(R.string.sticky),
                            getString(R.string.delete)
                    };

                    builder.setItems(items, (dialog, which) -> {
                        onConversationMenuSelected(table, dialog, which);
                    });
                    builder.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The table was captured when the menu opened. The list may have been reloaded since then, so
     * each action finds the current position again by id and edits the adapter's item at that
     * position.
     */
    private void onConversationMenuSelected(ConversationTable table, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            if (which == 0) {
                int position = findConversationPosition(table.id);
                if (position != -1) {
                    ConversationTable target = conversationAdapter.getItemOrNull(position);
                    if (target != null) {
                        // The branch follows the captured state that chose the label, so the
                        // action matches what the user tapped. Marking unread turns a count of 0
                        // into 1 and leaves a positive count unchanged.
                        if (table.unread_count > 0L) {
                            target.unread_count = 0L;
                            IMessageDao.markAllRead(target.id);
                        } else {
                            long unread = target.unread_count;
                            target.unread_count = unread <= 0L ? 1L : unread;
                        }
                        // Persists the change. The MarkerEvent posted next reaches
                        // onConversationChangeEvent, which reloads the list from the database.
                        ConversationDao.updateConversation(target);
                    }
                }
                EventBus.getDefault().post(new MarkerEvent());
            } else if (which == 1) {
                int position = findConversationPosition(table.id);
                if (position != -1) {
                    ConversationTable target = conversationAdapter.getItemOrNull(position);
                    if (target != null) {
                        // sticky_time is refreshed on both pin and unpin. The reload that follows
                        // reads the order back from getAllConversations, and no MarkerEvent is
                        // posted for this action.
                        target.is_sticky = !target.is_sticky;
                        target.sticky_time = System.currentTimeMillis();
                        ConversationDao.updateConversation(target);
                    }
                    reloadConversations();
                }
            } else if (which == 2) {
                // Deletion runs only after the user confirms in the bottom dialog; cancelling
                // leaves everything unchanged.
                new OKBottomDialog(requireContext())
                        .setMessage(getString(R.string.delete_conversation_tips))
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.delete))
                        .setOnConfirmClickListener(view1 -> deleteConversation(table, view1))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteConversation(ConversationTable table, View view1) {
        try {
            // The position is looked up again at confirm time because the list can change while
            // the dialog is open. If the conversation is gone (-1), nothing is deleted.
            int position = findConversationPosition(table.id);
            if (position != -1) {
                ConversationDao.deleteConversation(table.id);
                conversationAdapter.removeAt(position);
                // The row is removed from the database and the adapter first; the event then
                // triggers a full reload here and in any other subscriber.
                EventBus.getDefault().post(new MarkerEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan over the adapter data; the null placeholder fails the null check. Returns -1
     * when no id matches or when the scan throws.
     */
    public final int findConversationPosition(long conversationId) {
        try {
            for (int i = 0; i < conversationAdapter.getData().size(); i++) {
                ConversationTable table = conversationAdapter.getItemOrNull(i);
                if (table != null && table.id == conversationId) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * MAIN thread mode keeps the reload and notifyDataSetChanged on the UI thread even when the
     * event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(MarkerEvent refreshMessageListEvent) {
        try {
            reloadConversations();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    public void onNotificationPermissionGranted() {
        // With the permission granted, the banner check sees notifications enabled and hides the
        // banner.
        refreshNotificationBanner();
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain(Manifest.permission.POST_NOTIFICATIONS)
    public void onNotificationPermissionNeverAskAgain() {
        // Read by onNotificationBannerClick, which from then on opens app settings instead of
        // requesting again.
        SPUtils.getInstance().put("notifications_permission_never_ask_again", true);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnPermissionDenied(Manifest.permission.POST_NOTIFICATIONS)
    public void onNotificationPermissionDenied() {
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale(Manifest.permission.POST_NOTIFICATIONS)
    public void onShowNotificationPermissionRationale(PermissionRequest request) {
        // Continues the request straight away without showing any rationale UI.
        request.proceed();
    }

    public final void setToolbarTitle(int titleRes) {
        TextView titleView = getTitleView();
        // The title view comes from the base class and may be absent, so a missing view is skipped
        // rather than failing.
        if (titleView != null) {
            titleView.setText(titleRes);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible, and EventBus throws if the same
        // subscriber registers twice, so registration happens only once. It lasts until onDestroy,
        // so events also arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume because the user may have changed the setting in system
        // settings while away.
        refreshNotificationBanner();
    }

    public final void refreshNotificationBanner() {
        try {
            long closeTime = PrefsHelper.getLong2(getContext(), "close_conversation_push_notice_time");
            // the banner stays hidden for six hours after being closed
            boolean shouldShowBanner = System.currentTimeMillis() - closeTime > 6 * 60 * 60 * 1000L;
            boolean notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
            binding.openNoticeLay.setVisibility(notificationsEnabled || !shouldShowBanner ? View.GONE : View.VISIBLE);

            if (notificationsEnabled) {
                // Clearing the close time while notifications are on means the banner shows at
                // once if they are later turned off.
                PrefsHelper.putLong2(getContext(), "close_conversation_push_notice_time", 0L);
            }

            // The stored previous state (default true) is compared with the current one, so the
            // server request is sent only on a change. For example, stored true and now false
            // sends one request with false; later resumes with false send nothing.
            boolean oldEnabled = PrefsHelper.getBoolean2(getContext(), "are_notifications_enabled", true);
            if (oldEnabled != notificationsEnabled) {
                new UpdateUsersPushTokenNotifEnabledRequest().request(notificationsEnabled);
            }
            PrefsHelper.putBoolean2(getContext(), "are_notifications_enabled", notificationsEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reloadConversations() {
        try {
            List<ConversationTable> allConversations = ConversationDao.getAllConversations();
            // The list is cleared and refilled in place because the adapter holds this same list
            // object.
            conversations.clear();
            // placeholder for the system notice entry at position 0
            conversations.add(null);
            conversations.addAll(allConversations);
            conversationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOPPONotificationStatusEvent(StatusEvent event) {
        try {
            // This handler and the CodeEvent handler below only re-run the banner check.
            refreshNotificationBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOPPOPushStatusEvent(CodeEvent event) {
        try {
            refreshNotificationBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMLoginStatusChangeEvent(ConnectStatusEvent imLoginStatusEvent) {
        try {
            TIMConnectStatus status = imLoginStatusEvent.status;
            // Statuses other than these three leave the title unchanged.
            if (status == TIMConnectStatus.ONLINE) {
                setToolbarTitle(R.string.bottom_navigation_title_03);
            } else if (status == TIMConnectStatus.CONNECTING) {
                setToolbarTitle(R.string.connecting);
            } else if (status == TIMConnectStatus.OFFLINE) {
                setToolbarTitle(R.string.not_connected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        // Inflating with the parent gives correct layout params, and attachToRoot is false because
        // the adapter attaches the view itself. The layout's button is hidden and only the tip
        // text is shown.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);
        textView.setText(R.string.empty_tips_16);
        button.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop matches the cached rootView, which outlives
        // individual view lifecycles.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the annotated permission callbacks above are invoked.
        NotificationPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
