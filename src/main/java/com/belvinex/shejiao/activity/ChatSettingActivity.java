/*
 * Drives the chat settings screen for one contact, identified by the to_account int extra.
 * onCreate takes the contact from the local database or, if it is absent there, requests it from
 * the network. It then fills the avatar, nickname and sticky switch, and shows a strip of type-1
 * messages from the local conversation. Button handlers pin the conversation, clear its messages,
 * blacklist or report the contact, search messages, open the user's home page, and run a paged
 * server message sync that is gated behind membership. Network callbacks are inner classes that
 * write back into this activity's fields, and EventBus delivers report selections and pay results
 * between onStart and onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.dialog.MemberBottomSheetDialog;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.model.BlacklistModel;
import com.belvinex.shejiao.model.IMessageSyncModel;
import com.belvinex.shejiao.model.ReportModel;
import com.belvinex.shejiao.net.AddBlacklistRequest;
import com.belvinex.shejiao.net.IMContactListRequest;
import com.belvinex.shejiao.net.IMessageSyncRequest;
import com.belvinex.shejiao.net.ReportRequest;
import com.belvinex.shejiao.net.ReportUsersRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ChatImageAdapter;

import app.contacts.ConversationDao;
import app.contacts.IMContactDao;
import app.contacts.IMessageDao;

import app.event.MarkerEvent;
import app.event.PayResultEvent;
import app.event.ReportEvent;
import app.event.TextEvent;

import app.im.MessageDispatcher;
import app.im.SessionIdHelper;

import account.LocationCache;
import account.LoginManager;

import app.loading.LoadingManager;

import app.payment.PayManager;

import app.ui.binding.ChatSettingBinding;

import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatSettingActivity extends BaseActivity {

    public ChatSettingBinding binding;
    public IMContactTable contact;
    /**
     * Number of items asked for in each sync request; a page shorter than this ends the loop in
     * MessageSyncRequest.
     */
    public final int PAGE_SIZE = 50;

    /**
     * Tags the report sheet so onReportSelectEvent acts only on ReportEvents that carry this same
     * code.
     */
    public final int REPORT_REQUEST_CODE = 1001;

    /**
     * Starts empty in loadConversation and is replaced in updateContactInfo by the DAO result,
     * which may be null.
     */
    public List<IMessageTable> messages;
    public ChatImageAdapter messageAdapter;
    public ConversationTable conversation;
    /**
     * Zero means no account was passed. loadConversation then stops early and contact and
     * conversation stay null, so the handlers that check them return without action.
     */
    public int toAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChatSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }

        loadConversation();
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because unregistering happens only in onDestroy: onStart runs again
        // after onStop, and EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so PayManager is told each time this screen returns to the
        // foreground.
        PayManager.getInstance().onReturnFromPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void loadConversation() {
        try {
            messages = new ArrayList<>();
            Intent intent = getIntent();
            toAccount = intent.getIntExtra("to_account", 0);
            if (toAccount == 0) return;
            // A contact found locally fills the screen at once. Otherwise a one-element account
            // list is requested, and ContactLoadRequest fills contact and calls updateContactInfo
            // later.
            contact = IMContactDao.getContact(toAccount);
            if (contact != null) {
                updateContactInfo();
            } else {
                List<Integer> account = new ArrayList<>();
                account.add(toAccount);
                new ContactLoadRequest().request(account);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateContactInfo() {
        try {
            if (contact == null) return;
            ImageLoaderHelper.loadWebpImageWithError(this, binding.avatar, contact.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);

            binding.nickname.setText(contact.nickname);

            // The session id here is built from the contact's uid. setConversationSticky builds it
            // from toAccount instead, so a conversation created there is found here only if the
            // two ids agree.
            conversation = ConversationDao.getConversationBySession(SessionIdHelper.buildSessionId((int)contact.uid));
            if (conversation != null) {
                binding.searchChat.setVisibility(View.VISIBLE);
                binding.toppingSetting.setRightSwitch(conversation.is_sticky);
                // Only messages of type 1 are loaded. The list is reversed before display, so a
                // DAO order of a, b, c shows as c, b, a.
                messages = IMessageDao.getMessagesByType(conversation.id, 1);
                if (messages != null && messages.size() > 0) {
                    Collections.reverse(messages);
                    setupMessageList();
                    // The strip stays hidden when no such messages exist.
                    binding.imgsLay.setVisibility(View.VISIBLE);
                }
            } else {
                // Search is hidden when there is no local conversation, matching the null check in
                // openMessageSearch.
                binding.searchChat.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupMessageList() {
        try {
            // Built only when there is at least one message, so messageAdapter can stay null;
            // clearMessages checks for that.
            messageAdapter = new ChatImageAdapter(messages);
            binding.recyclerView.setAdapter(messageAdapter);
            messageAdapter.setOnItemClickListener(this::onMessageClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindListeners() {
        binding.toppingSetting.setOnSettingItemClick(this::setConversationSticky);
        binding.homeIcon.setOnClickListener(this::openUserHome);
        binding.clearChat.setOnClickListener(this::showDeleteAllDialog);
        binding.complaint.setOnClickListener(this::requestReportOptions);
        binding.searchChat.setOnClickListener(this::openMessageSearch);
        binding.blacklist.setOnClickListener(this::showBlacklistDialog);
        binding.chatSync.setOnClickListener(this::showSyncDialog);
    }

    private void openUserHome(View view) {
        if (contact == null) return;
        Intent intent = new Intent(this, UsersHomeActivity.class);
        intent.putExtra("uid", (int) contact.uid);
        startActivity(intent);
    }

    private void onMessageClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // getItemOrNull gives null for a position outside the adapter's data, and the click is
            // then ignored.
            IMessageTable message = messageAdapter.getItemOrNull(position);
            if (message == null) return;
            Intent intent = new Intent(this, ChatImagePreviewActivity.class);
            // The preview gets the target id of the message's own conversation. openMessageSearch
            // passes the local conversation.id under the same key.
            intent.putExtra("conversation_id", message.conversation.getTargetId());
            intent.putExtra("id", message.id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setConversationSticky(boolean isSticky, View view) {
        try {
            if (conversation != null) {
                // Re-reads the row by id so the toggle is written over the latest stored values
                // rather than over the copy loaded in onCreate.
                ConversationTable conversation2 = ConversationDao.getConversation(conversation.id);
                if (conversation2 != null) {
                    conversation2.is_sticky = isSticky;
                    // sticky_time is stamped on both pin and unpin.
                    conversation2.sticky_time = System.currentTimeMillis();
                    ConversationDao.updateConversation(conversation2);
                    // Posted after each stored change here and in clearMessages.
                    EventBus.getDefault().post(new MarkerEvent());
                }
            } else if (contact != null) {
                ConversationTable new_conversation = new ConversationTable();
                new_conversation.session_id = SessionIdHelper.buildSessionId(toAccount);
                new_conversation.content = null;
                new_conversation.user_id = LoginManager.getInstance().getLoginUser().uid;
                new_conversation.to_account =toAccount;
                new_conversation.send_uid = LoginManager.getInstance().getLoginUser().uid;
                new_conversation.unread_count = 0;
                new_conversation.send_time = System.currentTimeMillis();
                new_conversation.mtime = System.currentTimeMillis();
                new_conversation.msg_type = 0;
                new_conversation.msg_count = 0;
                new_conversation.isRecall = false;
                new_conversation.is_sticky = isSticky;
                new_conversation.sticky_time = System.currentTimeMillis();
                ConversationDao.updateConversation(new_conversation);
                EventBus.getDefault().post(new MarkerEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDeleteAllDialog(View view) {
        new OKBottomDialog(this)
                .setContent(getString(R.string.delete_all_message_tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.delete))
                .setOnConfirmListener(this::clearMessages)
                .show();
    }

    /**
     * Does nothing without a local conversation. Otherwise it deletes the conversation's messages,
     * refreshes its row, posts a TextEvent with the session id plus a MarkerEvent, then empties
     * the on-screen strip.
     */
    private void clearMessages(View view) {
        if (conversation != null) {
            IMessageDao.deleteByConversationId(conversation.id);
            ConversationDao.refreshConversation(conversation.id);
            EventBus.getDefault().post(new TextEvent(conversation.session_id));
            EventBus.getDefault().post(new MarkerEvent());

            if (messageAdapter != null) {
                messageAdapter.getData().clear();
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void requestReportOptions(View view) {
        // The argument is passed as-is. The reasons arrive in ReportOptionsRequest, which opens
        // the report sheet.
        new ReportOptionsRequest().request(4);
    }

    public final void showReportDialog(List<ReportModel> reportModelList) {
        // A null or empty reason list shows no sheet.
        if (reportModelList == null || reportModelList.size() <= 0) return;

        ReportBottomSheetDialogFragment dialogFragment =
                ReportBottomSheetDialogFragment.newInstance(
                        reportModelList,
                        REPORT_REQUEST_CODE);

        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    private void addToBlacklist(View view) {
        if (contact == null) return;
        // Runs only after the user confirms in showBlacklistDialog.
        new AddBlacklistCallback().request((int) contact.uid);
    }

    private void showBlacklistDialog(View view) {
        new OKBottomDialog(this)
                .setContent(getString(R.string.add_blacklist_tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.blacklist))
                .setOnConfirmListener(this::addToBlacklist)
                .show();
    }

    public final void syncMessages() {
        if (contact != null) {
            LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
            // The first page starts at time 0. Each later page continues from the createTime of
            // the last item received.
            new MessageSyncRequest().request((int) contact.uid, 0, PAGE_SIZE);
        }
    }

    private void onSyncMessagesClick(View view) {
        syncMessages();
    }

    private void showSyncDialog(View view) {
        // The sync confirmation opens for members, or for anyone when LocationCache reports review
        // approved. Everyone else gets the member purchase sheet.
        if ((LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().isMember) || LocationCache.getInstance().isReviewApproved()){
            new OKBottomDialog(this)
                    .setContent(getString(R.string.imessage_sync_tips_content))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.ok))
                    .setOnConfirmListener(this::onSyncMessagesClick)
                    .show();
        } else {
           // 显示会员对话框
            MemberBottomSheetDialog dialog = new MemberBottomSheetDialog(this, getString(R.string.member_tips_03));
            // Picking a price in the sheet opens the pay dialog, and the result returns through
            // onWechatPayEvent.
            dialog.setListener(new ChatSettingActivity$MemberDialogListener(this));
            dialog.show();
        }
    }

    private void openMessageSearch(View view) {
        if (conversation == null) return;
        Intent intent = new Intent(this, FullChatIMessageSearchActivity.class);
        intent.putExtra("conversation_id", conversation.id);
        startActivity(intent);
    }

    // web request
    public class ContactLoadRequest extends IMContactListRequest {
        @Override
        public void onPostExecute(List<IMContactTable> response) {
            try {
                if (response != null && response.size() > 0) {
                    // Only the first item is used, because the request asked for toAccount alone.
                    contact = response.get(0);
                    notifyContactInfoUpdated(ChatSettingActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class MessageSyncRequest extends IMessageSyncRequest {
        @Override
        public void onPostExecute(List<IMessageSyncModel> sync_models) {
            // Paging loop. With PAGE_SIZE 50, pages of 50, 50 and 12 make three requests, and the
            // 12-item page closes the loading dialog with a success toast. If the last page is
            // exactly full, one more request returns empty; that closes the dialog with no toast.
            if (sync_models != null && sync_models.size() > 0) {
                // Each page is handed to MessageDispatcher before deciding whether to fetch the
                // next.
                MessageDispatcher.getInstance().syncMessages(sync_models);
                // 循环同步
                if (sync_models.size() < PAGE_SIZE) {
                    LoadingManager.getInstance().dismissDialog();
                    ToastUtils2.showToast("同步成功");
                } else {
                    // The next request uses the createTime of this page's last item as its cursor.
                    new MessageSyncRequest().request((int) contact.uid, sync_models.get(sync_models.size() - 1).createTime, PAGE_SIZE);
                }
            } else {
                LoadingManager.getInstance().dismissDialog();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // A failure at any page closes the loading dialog and shows the server message.
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }
    }

    public static class AddBlacklistCallback extends AddBlacklistRequest {
        @Override
        public void onPostExecute(BlacklistModel error) {
            // The response body is ignored; any success shows the same toast.
            ToastUtils2.showToastResId(R.string.add_blacklist_success);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    public static class ReportUserCallback extends ReportUsersRequest {
        @Override
        public void onPostExecute(Boolean response) {
            // Only a true response shows the success toast; false is silent.
            if (response) {
                ToastUtils2.showToastResId(R.string.report_success);
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    // 支付相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResultEvent event) {
        // Delivered on the main thread while registered and handed straight to PayManager.
        PayManager.getInstance().onWxPayResponse(event);
    }

    /**
     * Lets the inner request class refresh the screen once contact has been set.
     */
    public static void notifyContactInfoUpdated(ChatSettingActivity context) {
        context.updateContactInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        if (contact == null) return;
        // Acts only when a contact is known and the report came from this screen's sheet; events
        // with another request code are left alone.
        if (event.report != null && event.requestCode == REPORT_REQUEST_CODE) {
            new ReportUserCallback().request(event.report.id, (int) contact.uid);
        }
    }

    public class ReportOptionsRequest extends ReportRequest {
        @Override
        public void onPostExecute(List<ReportModel> response) {
            // A null or empty response is passed on; showReportDialog ignores it.
            notifyReportOptionsLoaded(ChatSettingActivity.this, response);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    /**
     * Used by ReportOptionsRequest to open the sheet with the loaded reasons.
     */
    public static void notifyReportOptionsLoaded(ChatSettingActivity context, List<ReportModel> optionList) {
        context.showReportDialog(optionList);
    }

}
