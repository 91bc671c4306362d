/*
 * Runs a one-to-one chat screen. It reads the peer account from the launching intent, loads stored
 * messages for the derived session into an adapter-backed list, and sends text, sticker, image,
 * voice, location and gift messages through ImMessageSender once checkSendAllowed passes. New,
 * updated, deleted and read-status messages arrive as EventBus events and change the list only
 * when their session matches sessionId. Permission-gated actions go through
 * PermissionsDispatcher-annotated methods, whose show*Rationale flags decide whether a
 * never-ask-again result also opens a settings dialog. HTTP requests refresh the contact, the
 * conversation line and the conversation info that drives the pay rules.
 */
package com.belvinex.shejiao.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMConversationLineTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.db.table.UsersContactTable;
import com.belvinex.shejiao.dialog.CoinTopupBottomSheetDialog;
import com.belvinex.shejiao.dialog.GiftStoreBottomSheetDialog;
import com.belvinex.shejiao.dialog.MemberBottomSheetDialog;
import com.belvinex.shejiao.im.bean.IMReadData;
import com.belvinex.shejiao.im.bean.IMRecallData;
import com.belvinex.shejiao.im.bean.Imessage;
import com.belvinex.shejiao.model.ChatConversationInfoModel;
import com.belvinex.shejiao.model.CoinPriceModel;
import com.belvinex.shejiao.model.GiftStoreModel;
import com.belvinex.shejiao.model.MapInfoModel;
import com.belvinex.shejiao.model.MemberPriceModel;
import com.belvinex.shejiao.model.PoiModel;
import com.belvinex.shejiao.model.SendGiftModel;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.ChatConversationInfoRequest;
import com.belvinex.shejiao.net.IMContactListRequest;
import com.belvinex.shejiao.net.ImConversationLineRequest;
import com.belvinex.shejiao.net.SendGiftRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.AudioPlayAnimView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import audio.AudioPlayer;
import audio.AudioSource;
import audio.VoiceRecorder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.core.graphics.drawable.DrawableCompat;

import app.chattoolbar.mode.InputMode;

import ui.chat.ChatToolbarListener;

import app.permission.PermissionRequester;

import app.adapter.IMessageAdapter;

import app.contacts.ConversationDao;
import app.contacts.ContactRepository;
import app.contacts.IMContactDao;
import app.contacts.IMConversationLineDao;
import app.contacts.IMessageDao;
import app.contacts.BlacklistDao;
import app.contacts.StickerPacksDao;

import app.event.ConversationEvent;
import app.event.LongEvent;
import app.event.MarkerEvent;
import app.event.MessageEvent;
import app.event.MessageItemEvent;
import app.event.MessageListEvent;
import app.event.PayResultEvent;
import app.event.PlainEvent;
import app.event.StickerPacksEvent;
import app.event.StringEvent;
import app.event.TextEvent;

import app.payment.PayManager;

import app.im.ImMessageSender;
import app.im.MessageDispatcher;
import app.im.SessionIdHelper;

import account.AppConfigManager;
import account.ConfigManager;
import account.LocationCache;
import account.LocationHelper;
import account.LoginManager;
import account.StateHolder;
import account.TimeSync;

import picture.PictureSelectorHelper;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.OnCompressListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ChatBinding;

import app.util2.AppDirs;
import app.util2.ImageCompressor;
import app.util2.ImageLoaderDelegate;
import app.util2.ImagePicker;
import app.util2.MapNavigator;
import app.util2.PrefsHelper;
import app.util2.TimeFormatter;
import util.ToastUtils2;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class ChatActivity extends BaseActivity {

    //会话id
    public String sessionId;
    //私信接收人的uid
    public int toAccount;
    //onPause 时是否收起输入面板
    public boolean resetEditModelOnPause = true;
    /**
     * Inflated in onCreate before initFromIntent runs; every init method reaches its views through
     * it, so calling any of them earlier would fail.
     */
    public ChatBinding binding;
    /**
     * Created in initMessageList, which runs only when the account is valid; the click, menu and
     * playback code reads rows from it by adapter position.
     */
    public IMessageAdapter messageAdapter;
    /**
     * The list handed to messageAdapter in initMessageList. loadMessages refills it in place, and
     * the event handlers index into it, so its positions match adapter positions.
     */
    public List<IMessageTable> messages;
    public AudioPlayer audioPlayer;
    /**
     * Adapter position of the voice row that is playing, or -1 when nothing plays. playVoice sets
     * it on subscribe, and stopVoicePlayback resets it before it stops the player.
     */
    public int playingPosition = -1;
    //录音控制
    public VoiceRecorder voiceRecorder;
    /**
     * The file of the recording in progress, named from the start time in milliseconds with an
     * .m4a suffix. finishVoiceRecording sends or deletes it and then sets this field to null.
     */
    public File voiceFile;
    //联系人模型
    public IMContactTable contact;
    /**
     * The last result of ConversationInfoRequest, or null while none has arrived or when the last
     * response was empty. checkSendAllowed reads its thaw time, and getTargetUid reads its toUid.
     */
    public ChatConversationInfoModel conversationInfo;
    /**
     * The stored conversation for sessionId, as loaded by loadMessages. loadMoreMessages pages by
     * its id and does nothing while it is null.
     */
    public ConversationTable conversation;
    //聊天定位消息
    public IMessageTable anchorMessage;
    /**
     * Rows per page for the first load and for each load-more. A page shorter than this ends
     * paging.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Request code used both by the toolbar's location menu and by startShareLocation.
     * onActivityResult reads the picked point only for this code.
     */
    public static final int REQUEST_LOCATION = 103;
    /**
     * One listener is shared by every coin top-up sheet this screen opens: from the send check,
     * from the gift store and after a failed gift send. All of them therefore size heightView and
     * pass the chosen price to PayManager in the same way.
     */
    public CoinTopupBottomSheetDialog.CoinTopupCallback coinTopupListener = new CoinTopupBottomSheetDialog.CoinTopupCallback() {
        @Override
        public void onShown(Dialog dialog) {
            // Waits 300 ms so the sheet can lay out before the list jumps to its last row. With no
            // rows it scrolls to position 0.
            new Handler().postDelayed(this::scrollToBottom, 300);
        }

        @Override
        public void onDismissed(Dialog dialog) {
            binding.heightView.setVisibility(View.GONE);
        }

        @Override
        public void onHeightMeasured(Dialog dialog, int height) {
            // Copies the sheet's reported height onto heightView; onDismissed hides that view
            // again.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.heightView.getLayoutParams();
            params.height = height;
            binding.heightView.setLayoutParams(params);
        }

        @Override
        public void onPriceSelected(Dialog dialog, CoinPriceModel item) {
            // Closes the sheet before it opens the payment dialog for the price's payInfo. The
            // member sheet passes 0 in the same argument where this passes 1.
            dialog.dismiss();
            PayManager.getInstance().showPayDialog(ChatActivity.this, item.payInfo, 1);
        }

        private void scrollToBottom() {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
        }
    };

    /**
     * All four rationale flags start as true, so the first never-ask-again result for any
     * permission can show its settings dialog.
     */
    public ChatActivity() {
        showAudioRationale = true;
        showLocationRationale = true;
        showCameraRationale = true;
        showStorageRationale = true;
    }

    /**
     * Routes a tap on a child view of a message row by its view id. Any exception, such as one
     * from a stale position, is only printed.
     */
    private void onMessageChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            IMessageTable message = (IMessageTable) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.voice_content_lay) {
                playVoice(message, position);
            } else if (id == R.id.location_content_lay) {
                openLocation(message);
            } else if (id == R.id.gift_content_lay) {
                // Gift rows open the gift store for every peer except account 10000.
                if (toAccount != 10000) {
                    showGiftStore();
                }
            } else if (id == R.id.message_img) {
                openImagePreview(message);
            } else if (id == R.id.message_send_fail) {
                // A tap on the failed-send marker asks before resending, and resendMessage then
                // runs the full send check again.
                new OKBottomDialog(this)
                        .setContent(getString(R.string.resend_msg))
                        .setCancelText(getString(R.string.cancel))
                        .setOkText(getString(R.string.ok))
                        .setOnOkClick(view1 -> {
                            resendMessage(message, position, view1);
                        })
                        .show();
            } else if (id == R.id.avatar) {
                // Avatars do nothing in the chats with accounts 10000 and 10002. Otherwise the
                // sender's uid chooses between the user's own home page and the other user's page,
                // which receives the uid as an extra.
                if (toAccount != 10000 && toAccount != 10002) {
                    boolean isMe = message.sender_uid == LoginManager.getInstance().getLoginUser().uid;
                    Intent intent = new Intent();
                    if (isMe) {
                        intent.setClass(this, MyHomeActivity.class);
                    } else {
                        intent.putExtra("uid", message.sender_uid);
                        intent.setClass(this, UsersHomeActivity.class);
                    }
                    startActivity(intent);
                }
            } else if (id == R.id.publish) {
                Intent intent = new Intent(this, PublishDynamicActivity.class);
                // With CLEAR_TOP, a PublishDynamicActivity already in the task is reused and any
                // activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the operation menu only for long presses on content views. It returns true in every
     * case, which marks the long press as handled even in the 10000 and 10002 chats, where no menu
     * appears.
     */
    private boolean onMessageChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (toAccount != 10000 && toAccount != 10002) {
            int id = view.getId();
            if (id == R.id.message_img
                    || id == R.id.message_text
                    || id == R.id.voice_content_lay
                    || id == R.id.message_sticker
                    || id == R.id.location_content_lay
                    || id == R.id.gift_content_lay) {
                showMessageMenu(position);
            }
        }
        return true;
    }

    private void exitActivity(View view) {
        finish();
    }

    /**
     * Error callback of the shared recorder: it stops the recorder if one exists and shows a
     * generic recorder-error toast. The error code is not examined.
     */
    private void onRecordError(int error) {
        try {
            if (voiceRecorder != null) {
                voiceRecorder.stop();
            }
            ToastUtils2.showToastResId(R.string.recorder_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the page older than the first row. The first row's sendTime is the upper bound, and
     * the result is prepended after time markers are applied. Example: with 20 rows shown and 15
     * older ones stored, 15 rows are inserted at index 0, and since 15 is below PAGE_SIZE, paging
     * is switched off.
     */
    private void loadMoreMessages(RefreshLayout refreshLayout) {
        try {
            if (messageAdapter.getItemCount() > 0) {
                if (conversation != null) {
                    IMessageTable message = messageAdapter.getItemOrNull(0);
                    if (message != null) {
                        List<IMessageTable> messages = IMessageDao.loadMessagesBefore(conversation.id, PAGE_SIZE, message.sendTime);
                        if (messages != null && messages.size() > 0) {
                            messageAdapter.addData(0, TimeFormatter.markTimeShowForList(messages));
                        }
                        // A null result also ends paging, because nothing older could be read.
                        if (messages == null || messages.size() < PAGE_SIZE) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finishLoadMore runs in finally, so the loading footer stops even when the query or
            // the insert throws.
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Maps the chosen item back to its action by comparing the label strings, so the copy, recall
     * and delete labels must stay distinct.
     */
    private void onMessageMenuClick(List menu, IMessageTable itemMessage, int position, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            if (((String) menu.get(which)).equals(getString(R.string.copy))) {
                copyToClipboard(itemMessage.content);
            } else if (((String) menu.get(which)).equals(getString(R.string.recall))) {
                // The recall goes to the peer first. The row is then flagged as recalled, saved
                // and its conversation summary refreshed. The MessageEvent makes
                // onUpdateIMessageEvent rebind the row, and a MarkerEvent follows as with other
                // conversation changes.
                IMRecallData model = new IMRecallData();
                model.msgId = itemMessage.msgId;
                model.fromUid = LoginManager.getInstance().getLoginUser().uid;
                model.toAccount = toAccount;
                ImMessageSender.getInstance().sendRecall(model);
                itemMessage.isRecall = true;
                IMessageDao.saveMessage(itemMessage);
                ConversationDao.refreshConversation(itemMessage.conversation.getTargetId());
                EventBus.getDefault().post(new MessageEvent(itemMessage));
                EventBus.getDefault().post(new MarkerEvent());
            } else if (((String) menu.get(which)).equals(getString(R.string.delete))) {
                // Playback of the row being deleted is stopped first, while its position is still
                // valid, so stopVoicePlayback can reset that row's animation.
                if (itemMessage.isPlayVoice) {
                    stopVoicePlayback(position);
                }
                // The row leaves the adapter before the stored message is deleted and the
                // conversation summary is refreshed.
                messageAdapter.removeAt(position);
                IMessageDao.deleteMessage(itemMessage.id);
                ConversationDao.refreshConversation(itemMessage.conversation.getTargetId());
                EventBus.getDefault().post(new MarkerEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the photo picker's result; an empty list means nothing was chosen. Each uri is
     * processed and sent on its own, so an image that fails processing does not stop the others.
     */
    private void sendSelectedUris(List<Uri> uris) {
        if (uris.isEmpty()) {
            // 用户取消选择或未选图片，无需处理。
            return;
        }
        for (Uri uri : uris) {
            sendImageUri(uri);
        }
    }

    /**
     * Resending gives the message a fresh time from TimeSync and writes it and the conversation
     * summary back. It then moves the row from its old position to the end of the list and hands
     * the message to the sender with the current blacklist status and target uid.
     */
    private void resendMessage(IMessageTable message, int position, View view) {
        try {
            if (checkSendAllowed()) {
                if (message != null) {
                    message.sendTime = TimeSync.getInstance().getCurrentTimeMillis();
                    IMessageDao.saveMessage(message);
                    ConversationTable conversation = message.conversation.getTarget();
                    conversation.content = message.content;
                    conversation.send_uid = LoginManager.getInstance().getLoginUser().uid;
                    conversation.send_time = message.sendTime;
                    conversation.mtime = message.sendTime;
                    conversation.msg_type = message.msgType;
                    ConversationDao.updateConversation(conversation);
                    // Removing the row and then appending it keeps the list in send-time order,
                    // because the new sendTime is now the latest.
                    messageAdapter.removeAt(position);
                    messageAdapter.addData(message);
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
                    ImMessageSender.getInstance().resendMessage(message, getSendStatus(), getTargetUid());
                    EventBus.getDefault().post(new MarkerEvent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears unread state only when the stored conversation has unread messages, so repeated
     * resumes on a chat that is already read send no further read receipts.
     */
    public void markConversationRead() {
        try {
            ConversationTable conversation = ConversationDao.getConversationBySession(sessionId);
            if (conversation != null && conversation.unread_count > 0) {
                conversation.unread_count = 0;
                ConversationDao.updateConversation(conversation);
                IMessageDao.markAllRead(conversation.id);
                EventBus.getDefault().post(new MarkerEvent());
                sendReadReceipt(conversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void copyToClipboard(String text) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData clipData = ClipData.newPlainText("Label", text);
                cm.setPrimaryClip(clipData);
                ToastUtils2.showToastResId(R.string.copy_text_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the user may send now, and opens the matching blocking flow when not.
     * Account 10002 is always allowed. Otherwise, a forced but unfinished identity verification
     * sends the user to verification. After that, sending is allowed by review approval, by a
     * ready state, by enough coins under pay model 0, or by membership or remaining free sends
     * under pay model 1.
     */
    public final boolean checkSendAllowed() {
        boolean sendAllowed = false;
        try {
            if (toAccount == 10002) {
                sendAllowed = true;
            } else {
                if (LoginManager.getInstance().getLoginUser().forciblyIdentityVerified) {
                    if (LoginManager.getInstance().getLoginUser().identityVerifiedStatus == 0) {
                        Intent intent = new Intent(this, IdentityVerifiedCenterActivity.class);
                        startActivity(intent);
                        ToastUtils2.showToastResId(R.string.chat_identity_verified_toast);
                        return false;
                    }
                }
                WalletModel wallet = LoginManager.getInstance().getLoginUser().wallet;
                // Example under pay model 0: a price of 10 from StateHolder.getStatus with a
                // balance of 12 allows sending. A balance of 8 does not, and the top-up sheet then
                // opens with price 10. An exception thrown while this expression is evaluated
                // leaves the result false.
                sendAllowed = LocationCache.getInstance().isReviewApproved() ||
                        StateHolder.getInstance().isReady()
                        || LoginManager.getInstance().getLoginUser().chatPayModel == 0 && wallet.coinNum >= StateHolder.getInstance().getStatus()
                        || LoginManager.getInstance().getLoginUser().chatPayModel == 1 && LoginManager.getInstance().getLoginUser().isMember
                        || LoginManager.getInstance().getLoginUser().chatPayModel == 1 && StateHolder.getInstance().getCount() > 0;
                if (sendAllowed == false && LoginManager.getInstance().getLoginUser().chatPayModel == 0) {
                    if (binding.toolbar.getEditModel() != InputMode.DEFAULT) {
                        binding.toolbar.setEditModel(InputMode.DEFAULT);
                    }
                    CoinTopupBottomSheetDialog dialog = new CoinTopupBottomSheetDialog(ChatActivity.this, StateHolder.getInstance().getStatus());
                    dialog.setListener(coinTopupListener);
                    dialog.show();
                } else if (sendAllowed == false && LoginManager.getInstance().getLoginUser().chatPayModel == 1) {
                    showMemberDialog();
                } else if (conversationInfo != null) {
                    long currentTime = System.currentTimeMillis();
                    if (conversationInfo.frequentThawTime > currentTime) {
                        ToastUtils2.showToast(conversationInfo.frequentSendMsgTips);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendAllowed;
    }

    /**
     * Every outgoing message gets status 1 unless the peer is in the local blacklist, in which
     * case it gets 7. A lookup failure keeps 1.
     */
    public final int getSendStatus() {
        int status = 1;
        try {
            if (BlacklistDao.isBlacklisted(toAccount)) {
                status = 7;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * @return 会话信息中的 toUid，无会话信息或其不大于0时回退到toAccount
     */
    public final int getTargetUid() {
        int targetUid;
        try {
            // Example: with no conversation info yet, or with toUid 0, the result is toAccount;
            // with toUid 5 the result is 5.
            targetUid = conversationInfo == null || conversationInfo.toUid <= 0 ?
                    toAccount : conversationInfo.toUid;
        } catch (Exception e) {
            targetUid = toAccount;
            e.printStackTrace();
        }
        return targetUid;
    }

    /**
     * Creates the list and the adapter before loading, so loadMessages fills the adapter's own
     * list. The click listeners are attached after the first load.
     */
    public final void initMessageList() {
        try {
            messages = new ArrayList<>();
            messageAdapter = new IMessageAdapter(messages);
            binding.recyclerView.setAdapter(messageAdapter);
            loadMessages();
            messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onMessageChildClick(adapter, view, position);
            });
            //消息长按功能
            messageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                return onMessageChildLongClick(adapter, view, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last height reported by the toolbar above 300. It is read from preferences at setup and
     * kept in step with the panel height.
     */
    public int keyboardHeight = 0;

    public final void initChatToolbar() {
        try {
            // Restores the height saved by onPageSelected, so the panel opens at the last recorded
            // keyboard height.
            keyboardHeight = PrefsHelper.getInt2(this, "keyboard_height");
            binding.toolbar.setToolBarHeight(keyboardHeight);
            binding.toolbar.setImageEngine(new ImageLoaderDelegate());
            loadStickerPacks();
            // The gift menu flag is 0 only when the peer is not 10002 and review is not approved.
            // The location menu flag is 1 when no map app key is configured, which is the same
            // test openLocation uses to choose a viewer.
            binding.toolbar.setMenuGiftVisibility(toAccount != 10002 && !LocationCache.getInstance().isReviewApproved() ? 0 : 1);
            binding.toolbar.setMenuLocationVisibility(TextUtils.isEmpty(AppConfigManager.getInstance().getAppInfo().getAmapAppkey()) ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListeners() {
        try {
            // This listener is the single entry point for sending text and stickers, recording
            // voice, resizing the panel and opening the attachment menus.
            binding.toolbar.setChatToolBarListener(new ChatToolbarListener() {
                @Override
                public void onTextEntered(String content) {

                }

                @Override
                public boolean onSearchSubmit(String content) {
                    // A denied check returns false to the toolbar. Whitespace-only input returns
                    // true without sending anything.
                    if (checkSendAllowed()) {
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                            Imessage message = new Imessage();
                            message.msgId = LocationCache.getInstance().generateUuid();
                            message.msgType = 0;
                            message.content = content;
                            message.toAccount = toAccount;
                            message.status = getSendStatus();
                            message.sendUid = LoginManager.getInstance().getLoginUser().uid;
                            ImMessageSender.getInstance().sendMessage(message, getTargetUid());
                        }
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onPageSelected(int index) {
                    // Values above 300 are taken as a real keyboard height. A change, such as from
                    // 700 to 820, resizes the panel and is saved under keyboard_height; the same
                    // value again is ignored.
                    if (index > 300) {
                        if (keyboardHeight != index) {
                            keyboardHeight = index;
                            binding.toolbar.setToolBarHeight(index);
                            PrefsHelper.putInt2(ChatActivity.this,
                                    "keyboard_height", index);
                        }
                    }
                }

                @Override
                public void onItemChecked(int tabIndex, boolean isChecked) {
                    // Tab 1 stops any playing voice and then starts recording, so playback and
                    // recording never overlap. Tab 2 ends the recording, and isChecked tells
                    // finishVoiceRecording to discard the file instead of sending it.
                    if (tabIndex == 1) {
                        stopVoicePlayback(playingPosition);
                        startVoiceRecording();
                    } else if (tabIndex == 2) {
                        finishVoiceRecording(isChecked);
                    }
                }

                @Override
                public void onAttachmentSelected(InputMode item) {
                    try {
                        // Opening any panel other than the default one scrolls the list to the
                        // newest row.
                        if (item != InputMode.DEFAULT) {
                            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStickerSelected(StickersModel item) {
                    // Stickers are sent as type 3, with the sticker's title as content and its id
                    // and both image uris attached. The long sticker id is cast to int.
                    if (checkSendAllowed()) {
                        if (item != null) {
                            Imessage message = new Imessage();
                            message.msgId = LocationCache.getInstance().generateUuid();
                            message.msgType = 3;
                            message.content = item.title;
                            message.toAccount = toAccount;
                            message.sendUid = LoginManager.getInstance().getLoginUser().uid;
                            message.status = getSendStatus();
                            message.stickerId = (int) item.stickerId;
                            message.stickerUri = item.stickerUri;
                            message.stickerAnimatedUri = item.stickerAnimatedUri;
                            ImMessageSender.getInstance().sendMessage(message, getTargetUid());
                        }
                    }
                }

                @Override
                public void onMenuSelected(int item) {
                    Intent intent = new Intent();
                    // Menu item 0 opens location sharing directly, without the permission path
                    // that the location button takes.
                    if (item == 0) {
                        intent.setClass(ChatActivity.this, ShareLocationActivity.class);
                        startActivityForResult(intent, REQUEST_LOCATION);
                    }
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent(ChatActivity.this, StickerStoreHomeActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    // Below Android 10 (Q) the camera also needs storage permission; from Q on,
                    // only the camera permission is requested. Each request sets its rationale
                    // flag back to true first.
                    if (id == com.netc.ayhjy.R.id.menu_camera) {
                        showCameraRationale = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            PermissionRequester.requestCameraPermission(ChatActivity.this);
                        } else {
                            PermissionRequester.requestCameraStoragePermissions(ChatActivity.this);
                        }
                    } else if (id == com.netc.ayhjy.R.id.menu_album) {
                        // API 33+ 使用系统照片选择器取代传统存储授权。
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // The picker returns at most 9 images, the limit set when
                            // albumLauncher was registered.
                            albumLauncher.launch(new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());
                        } else {
                            showStorageRationale = true;
                            PermissionRequester.requestStoragePermissions(ChatActivity.this);
                        }
                    } else if (id == com.netc.ayhjy.R.id.menu_voice) {
                        showAudioRationale = true;
                        PermissionRequester.requestRecordAudioPermission(ChatActivity.this);
                    }
                    // This second chain is separate from the first, but because all the ids
                    // differ, a tap still triggers only one action.
                    if (id == com.netc.ayhjy.R.id.menu_gift) {
                        showGiftStore();
                    } else if (id == com.netc.ayhjy.R.id.menu_location) {
                        showLocationRationale = true;
                        PermissionRequester.requestLocationPermission(ChatActivity.this);
                    } else if (id == com.netc.ayhjy.R.id.menu_sticker) {
                        binding.toolbar.setEditModel(InputMode.STICKER);
                    }
                }
            });
            // Relies on voiceRecorder having been created by initFromIntent, which onCreate runs
            // first.
            voiceRecorder.setErrorListener(error -> {
                onRecordError(error);
            });
            // Pulling up on the refresh layout loads the next older page.
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                loadMoreMessages(refreshLayout);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads to_account and the optional to_top_imessage_id anchor, then builds the chat only when
     * the account and its session id are both valid. Otherwise an error dialog closes the screen
     * on OK. The valid path first sets up the toolbar and the list from local data, then starts
     * the contact, conversation-info and, for strangers only, conversation-line requests.
     */
    public final void initFromIntent() {
        try {
            if (LoginManager.getInstance().getLoginUser().isMember) {
                //会员用户禁止截屏和录屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            toAccount = getIntent().getIntExtra("to_account", 0);
            sessionId = SessionIdHelper.buildSessionId(toAccount);
            // When findById returns null for the extra, loadMessages opens the chat at the newest
            // page instead of at an anchor.
            anchorMessage = IMessageDao.findById(getIntent().getLongExtra("to_top_imessage_id", 0));
            messages = new ArrayList<>();
            voiceRecorder = VoiceRecorder.getInstance();
            // The recorder is a shared instance, while a new player is created for each screen.
            audioPlayer = AudioPlayer.create();
            if (toAccount == 0 || TextUtils.isEmpty(sessionId)) {
                OKBottomDialog dialog = new OKBottomDialog(this);
                dialog.setContent(getString(R.string.users_account_error))
                        .setOkText(getString(R.string.ok))
                        .setOnOkClick(view -> {
                            exitActivity(view);
                        })
                        .show();
            } else {
                initChatToolbar();
                initMessageList();
                //先用本地联系人数据显示昵称
                contact = IMContactDao.getContact(toAccount);
                if (contact != null) {
                    setTitleText(contact.nickname);
                }
                //发起HTTP请求（联系人列表）
                List<Integer> uids = new ArrayList<>();
                // Both the peer and the logged-in user are requested, so ContactSyncRequest can
                // refresh both local records.
                uids.add(toAccount);
                uids.add(LoginManager.getInstance().getLoginUser().uid);
                new ContactSyncRequest().request(uids);
                //发起HTTP请求（IM会话信息）
                new ConversationInfoRequest().request(toAccount);
                //发起HTTP请求（非联系人时查询会话线路）
                if (!isContactExists()) {
                    // Sent only for peers with neither a contact row nor a conversation line. The
                    // saved line later changes the options menu.
                    new ConversationLineRequest().request(toAccount);
                }
                // The input toolbar is hidden for account 10000, so nothing can be typed there.
                if (toAccount == 10000) {
                    binding.toolbarContainer.setVisibility(View.GONE);
                } else {
                    binding.toolbarContainer.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A peer counts as a contact when either a contact row or a conversation line is stored for
     * toAccount. A lookup error returns false.
     */
    public final boolean isContactExists() {
        boolean isContact = false;
        try {
            //联系人
            UsersContactTable contact = ContactRepository.findContact(toAccount);
            //会话线路
            IMConversationLineTable line = IMConversationLineDao.findLine(toAccount);
            isContact = contact != null || line != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isContact;
    }

    /**
     * A finger-down outside the toolbar collapses the keyboard or the open panel. Returning false
     * there keeps the gesture from reaching the view underneath, so that first tap only closes the
     * input.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideInput(ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)
                        || binding.toolbar.getEditModel() != InputMode.DEFAULT) {
                    binding.toolbar.setEditModel(InputMode.DEFAULT);
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs after the user has blocked the location prompt. The flag skips the dialog when the
     * rationale callback already ran for this request.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationNeverAskAgain() {
        if (showLocationRationale) {
            OKBottomDialog dialog = new OKBottomDialog(ChatActivity.this);
            dialog.setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_03))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClick(view -> {
                        openLocationPermissionSettings(view);
                    })
                    .show();
        }
    }

    /**
     * Proceeds to the system prompt at once, with no extra UI, and clears the flag so a
     * never-ask-again result right after it does not also open the settings dialog.
     */
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    public void showRecordAudioRationale(PermissionRequest request) {
        request.proceed();
        showAudioRationale = false;
    }

    /**
     * Granting the microphone switches the toolbar into voice input; recording itself starts from
     * onItemChecked.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void onRecordAudioGranted() {
        binding.toolbar.setEditModel(InputMode.VOICE);
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    public void onRecordAudioNeverAskAgain() {
        if (showAudioRationale) {
            OKBottomDialog dialog = new OKBottomDialog(ChatActivity.this);
            dialog.setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_02))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClick(view -> {
                        openAudioPermissionSettings(view);
                    })
                    .show();
        }
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void onRecordAudioDenied() {
    }

    /**
     * Builds the long-press menu for a row. Copy is offered for text (type 0). Recall is offered
     * for the user's own messages that are not type 5 or 6 and are younger than 120000 ms. Delete
     * is always offered. Example: an own text sent 90 s ago gets copy, recall and delete; after 3
     * minutes it gets only copy and delete.
     */
    public final void showMessageMenu(int position) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ChatActivity.this);
            builder.setTitle(R.string.operating);
            List menu = new ArrayList();
            IMessageTable message = messageAdapter.getData().get(position);
            //消息类型
            int msgType = message.msgType;
            //复制(文本消息)
            if (msgType == 0) {
                menu.add(getString(R.string.copy));
            }
            if (msgType != 5
                    && msgType != 6
                    && message.isSend
                    && (System.currentTimeMillis() - message.createTime) < 120000L) {
                //撤回(自己发送的消息，两分钟内）
                menu.add(getString(R.string.recall));
            }
            //删除
            menu.add(getString(R.string.delete));
            // The menu list and the message are captured here, so onMessageMenuClick can map the
            // chosen index back to a label.
            builder.setItems((CharSequence[]) menu.toArray(new String[0]), (dialog, which) -> {
                onMessageMenuClick(menu, message, position, dialog, which);
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        if (showStorageRationale) {
            OKBottomDialog dialog = new OKBottomDialog(ChatActivity.this);
            dialog.setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClick(view -> {
                        openStoragePermissionSettings(view);
                    })
                    .show();
        }
    }

    /**
     * Each settings helper opens the app details page, where the user turns the permission on by
     * hand.
     */
    public static void openAudioPermissionSettings(View view) {
        PermissionUtils.launchAppDetailsSettings();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationDenied() {
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showLocationRationale(PermissionRequest request) {
        request.proceed();
        showLocationRationale = false;
    }

    /**
     * Opens the location picker. When no location is cached, or the cached one has type 1, it also
     * starts a fresh location fix.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationGranted() {
        startShareLocation();
        if (LocationCache.getInstance().getLocation() == null
                || LocationCache.getInstance().getLocation().type == 1) {
            LocationHelper.getInstance().startLocation();
        }
    }

    public static void openLocationPermissionSettings(View view) {
        PermissionUtils.launchAppDetailsSettings();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageRationale(PermissionRequest request) {
        request.proceed();
        showStorageRationale = false;
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageDenied() {
    }

    /**
     * Below Android 13 the gallery picker opens once storage is granted. Each returned path
     * becomes a uri and goes through the same processing as the photo picker's results.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageGranted() {
        PictureSelectorHelper.openGallery(ChatActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    for (LocalMedia localMedia : result) {
                        Uri uri;
                        // From Android 10 the path is parsed as a uri string; before that it is a
                        // plain file path and is wrapped as a file uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            uri = Uri.parse(localMedia.getPath());
                        } else {
                            uri = Uri.fromFile(new File(localMedia.getPath()));
                        }
                        sendImageUri(uri);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void openStoragePermissionSettings(View view) {
        PermissionUtils.launchAppDetailsSettings();
    }

    public static void openCameraPermissionSettings(View view) {
        PermissionUtils.launchAppDetailsSettings();
    }

    public static void openCameraStoragePermissionSettings(View view) {
        PermissionUtils.launchAppDetailsSettings();
    }

    /**
     * Each flag is set to true when its request starts and cleared when its rationale callback
     * proceeds. The never-ask-again handlers show the settings dialog only while the flag is still
     * true.
     */
    public boolean showAudioRationale;
    public boolean showLocationRationale;

    /**
     * 系统照片选择器（最多9张）的结果交给 sendSelectedUris 发送。
     */
    public ActivityResultLauncher<PickVisualMediaRequest> albumLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.PickMultipleVisualMedia(9),
                    this::sendSelectedUris
            );

    public boolean showCameraRationale;
    public boolean showStorageRationale;

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraAndStorageGranted() {
        if (showCameraRationale) {
            OKBottomDialog dialog = new OKBottomDialog(ChatActivity.this);
            dialog.setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_06))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClick(view -> {
                        openCameraStoragePermissionSettings(view);
                    })
                    .show();
        }
    }

    /**
     * Below Android 10 the camera flow needs storage as well, and granting both opens the camera.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraStorageGranted() {
        openImagePicker();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void proceedWithCameraStorage(PermissionRequest request) {
        request.proceed();
        showCameraRationale = false;
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showCameraRationale(PermissionRequest request) {
        request.proceed();
        showCameraRationale = false;
    }

    /**
     * From Android 10 only the camera permission is needed before the camera opens.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void onCameraGranted() {
        openImagePicker();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        if (showCameraRationale) {
            OKBottomDialog dialog = new OKBottomDialog(ChatActivity.this);
            dialog.setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_04))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClick(view -> {
                        openCameraPermissionSettings(view);
                    })
                    .show();
        }
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraDenied() {
    }

    /**
     * Starts ShareLocationActivity for a result; the chosen point comes back in onActivityResult
     * under REQUEST_LOCATION.
     */
    public final void startShareLocation() {
        Intent intent = new Intent(this, ShareLocationActivity.class);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and a missing poi extra sends
        // nothing.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOCATION && data != null) {
                try {
                    PoiModel item = data.getParcelableExtra("poi");
                    if (item != null) {
                        sendLocation(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends a new message to this chat. Only the first message in the batch whose conversation
     * matches sessionId is added, with its time marker computed against the current rows, and the
     * list scrolls to it. A message from the peer also sends a read receipt, because the chat is
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddIMessageEvent(MessageListEvent event) {
        try {
            if (event.messages != null) {
                for (IMessageTable message : event.messages) {
                    if (message.conversation.getTarget().session_id.equals(sessionId)) {
                        messageAdapter.addData(TimeFormatter.markTimeIfNeeded(messageAdapter.getData(), message));
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
                        if (message.sender_uid != LoginManager.getInstance().getLoginUser().uid) {
                            sendReadReceipt(message.conversation.getTarget());
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setTitleText(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Reloads the sticker packs after one is added; onRemoveStickerPacksEvent does the same after
     * a removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStickerPacksEvent(StickerPacksEvent event) {
        try {
            loadStickerPacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入面板展开时，返回键先收起面板。
     */
    @Override
    public void onBackPressed() {
        if (binding.toolbar.getEditModel() != InputMode.DEFAULT) {
            binding.toolbar.setEditModel(InputMode.DEFAULT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads the whole list when the event names this session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageInitChangeEvent(TextEvent event) {
        try {
            if (sessionId.equals(event.name)) {
                loadMessages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every loaded row as read after a read event for this session, and redraws only the
     * rows that change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationReadStatusEvent(ConversationEvent event) {
        try {
            if (event.conversation.session_id.equals(sessionId)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable message = messages.get(i);
                    if (!message.msgIsRead) {
                        message.msgIsRead = true;
                        messageAdapter.notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. The binding must exist before initFromIntent touches views, and
     * initFromIntent must create the recorder before initListeners attaches its error listener.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFromIntent();
        initListeners();
    }

    /**
     * Reloads the first page for sessionId. With an anchor, every message from the anchor's time
     * on is read and the list opens at the anchor. Otherwise the newest PAGE_SIZE rows up to now
     * are read and the list opens at the bottom. A missing conversation turns paging off.
     */
    public final void loadMessages() {
        try {
            conversation = ConversationDao.getConversationBySession(sessionId);
            if (conversation != null) {
                binding.refreshLayout.setEnableLoadMore(true);
                boolean anchored = anchorMessage != null;
                long currentTime = System.currentTimeMillis();
                List<IMessageTable> messages = null;
                if (anchorMessage != null) {
                    //聊天记录中定位消息 -1是为了查询出定位消息自己
                    messages = IMessageDao.loadMessagesAfter(conversation.id, anchorMessage.sendTime - 1);
                } else {
                    IMessageTable message = IMessageDao.getLatestMessage(conversation.id);
                    if (message != null) {
                        //最新消息的发送时间晚于本机当前时间时，以其为准放宽查询上限
                        if (message.sendTime > currentTime) {
                            // Example: a device time of 1000 and a latest sendTime of 5000 raise
                            // the bound to 15000, so a device clock that is behind does not cut
                            // off the newest message.
                            currentTime = message.sendTime + 10000L;
                        }
                    }
                    messages = IMessageDao.loadMessagesBefore(conversation.id, PAGE_SIZE, currentTime);
                }
                if (messages != null) {
                    this.messages.clear();
                    this.messages.addAll(TimeFormatter.markTimeShowForList(messages));
                    messageAdapter.notifyDataSetChanged();
                    if (anchorMessage != null) {
                        binding.recyclerView.scrollToPosition(0);
                        // The anchor is used once; later reloads open at the newest messages.
                        anchorMessage = null;
                    } else {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
                    }
                }
                // Outside an anchored load, fewer rows than PAGE_SIZE, for example 12, means there
                // is no older page, so load-more is switched off.
                if (!anchored && (messages == null || messages.size() < PAGE_SIZE)) {
                    binding.refreshLayout.setNoMoreData(true);
                }
            } else {
                binding.refreshLayout.setNoMoreData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accounts 10000 and 10002 get no menu. For other peers, a known contact shows the setting
     * item and a stranger shows the avatar item. The chosen icon is tinted black.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            if (toAccount != 10000 && toAccount != 10002) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.chat_menu, menu);
                MenuItem settingItem = menu.findItem(R.id.setting);
                MenuItem avatarItem = menu.findItem(R.id.users);
                //根据联系人，动态显示头像按钮或者设置按钮
                Drawable drawable;
                if (isContactExists()) {
                    avatarItem.setVisible(false);
                    drawable = settingItem.getIcon();
                } else {
                    drawable = avatarItem.getIcon();
                    settingItem.setVisible(false);
                }
                DrawableCompat.setTint(drawable, Color.BLACK);
                settingItem.setIcon(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Unregisters from EventBus, clears the session published to MessageDispatcher, stops location
     * updates and detaches this screen from the shared recorder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MessageDispatcher.getInstance().currentSessionId = "";
        LocationHelper.getInstance().stopLocation();
        if (voiceRecorder != null) {
            voiceRecorder.setErrorListener(null);
        }
    }

    /**
     * Removes the row whose msgId equals the event text. Only the first match is removed, and
     * empty text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMessageDeleteEvent(StringEvent event) {
        try {
            if (!TextUtils.isEmpty(event.text)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable message = messages.get(i);
                    if (message.msgId.equals(event.text)) {
                        messageAdapter.removeAt(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps in the updated copy of a message while keeping its time marker. The row is redrawn
     * only when the status moves into or out of the set {0, 1}. Example: old 0 and new 2 redraw
     * the row; old 0 and new 1 only replace the list entry, without a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMessageSendStatusEvent(MessageItemEvent event) {
        try {
            IMessageTable message = event.message;
            if (message != null && message.conversation.getTarget().session_id.equals(sessionId)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable itemMessage = messages.get(i);
                    if (itemMessage.id == event.message.id) {
                        event.message.isTimeShow = itemMessage.isTimeShow;
                        boolean isReplace = false;
                        int status = event.message.status;
                        isReplace = (status == 0 || status == 1);
                        status = itemMessage.status;
                        // Compares the two memberships: true only when exactly one of the old and
                        // new status is 0 or 1.
                        isReplace = (isReplace != (status == 0 || status == 1));
                        if (isReplace) {
                            messageAdapter.setData(i, event.message);
                        } else {
                            messages.set(i, event.message);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The setting item opens ChatSettingActivity and the users item opens the peer's home page,
     * each given toAccount.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            Intent intent = new Intent();
            int id = item.getItemId();
            if (id == R.id.setting) {
                intent.setClass(this, ChatSettingActivity.class);
                intent.putExtra("to_account", toAccount);
                startActivity(intent);
            } else if (id == R.id.users) {
                intent.setClass(this, UsersHomeActivity.class);
                intent.putExtra("uid", toAccount);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Collapses an open panel unless the flag was cleared for this pause, then sets the flag back
     * to true, so only the next pause is spared. It also withdraws the session from
     * MessageDispatcher and stops any playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.toolbar.getEditModel() != InputMode.DEFAULT) {
            if (resetEditModelOnPause) {
                binding.toolbar.setEditModel(InputMode.DEFAULT);
            }
        }
        resetEditModelOnPause = true;
        MessageDispatcher.getInstance().currentSessionId = "";
        if (audioPlayer != null) {
            stopVoicePlayback(playingPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveStickerPacksEvent(LongEvent event) {
        try {
            loadStickerPacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the request code and grant results to PermissionRequester.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Clears unread state first, then publishes sessionId to MessageDispatcher as the open chat,
     * and lets PayManager handle a return from a payment screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        markConversationRead();
        MessageDispatcher.getInstance().currentSessionId = sessionId;
        PayManager.getInstance().onReturnFromPay();
    }

    @Override
    public void onStart() {
        // Registration is guarded because onStart runs again after every stop, while unregistering
        // happens only in onDestroy. Events therefore still arrive while the screen is stopped.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Refetches the conversation info when asked; each such fetch also counts toward the retry
     * limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChatConversationInfo(PlainEvent event) {
        new ConversationInfoRequest().request(toAccount);
    }

    /**
     * Rebinds the row that has the same local id, keeping its time marker. A recall reaches the
     * row through this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateIMessageEvent(MessageEvent event) {
        try {
            IMessageTable message = event.message;
            if (message != null && message.conversation.getTarget().session_id.equals(sessionId)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable itemMessage = messages.get(i);
                    if (itemMessage.id == event.message.id) {
                        event.message.isTimeShow = itemMessage.isTimeShow;
                        messageAdapter.setData(i, event.message);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the payment result event to PayManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResultEvent event) {
        PayManager.getInstance().onWxPayResponse(event);
    }

    /**
     * Fetches conversation info for the peer and applies it to the logged-in user's wallet and
     * membership and to the shared chat price state. Every call to request counts an attempt. An
     * empty response or an error retries through loadConversationInfo until three attempts have
     * been made, and a non-empty response resets the count.
     */
    public class ConversationInfoRequest extends ChatConversationInfoRequest {

        @Override
        public Call request(int toUid) {
            conversationInfoRetryCount += 1;
            return super.request(toUid);
        }

        @Override
        public void onPostExecute(ChatConversationInfoModel data) {
            try {
                conversationInfo = data;
                if (data == null) {
                    loadConversationInfo();
                    return;
                }
                conversationInfoRetryCount = 0;
                // The wallet is created when missing, so coinNum can be written into it.
                if (LoginManager.getInstance().getLoginUser().wallet == null) {
                    LoginManager.getInstance().getLoginUser().wallet = new WalletModel();
                }
                LoginManager.getInstance().getLoginUser().wallet.coinNum = data.coinNum;
                LoginManager.getInstance().getLoginUser().isMember = data.isMember;
                LoginManager.getInstance().getLoginUser().wallet.isMember = data.isMember;
                //聊天支付秀币数更新
                ConfigManager.getInstance().getConfig().setMsgCoinPrice(data.msgCoinPrice);
                // StateHolder keeps the free flag, the per-message coin price and the free count
                // that checkSendAllowed reads.
                StateHolder.getInstance().setReady(data.isFree);
                StateHolder.getInstance().setStatus(data.msgCoinPrice);
                StateHolder.getInstance().setCount(data.freeCount);
                // A frozen peer gets a dialog that cannot be cancelled; OK closes this screen 250
                // ms later.
                if (data.toUsersFreeze) {
                    new MaterialAlertDialogBuilder(ChatActivity.this)
                            .setCancelable(false)
                            .setTitle(R.string.tips)
                            .setMessage(data.toUsersFreezeTips)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                finishAfterDelay(dialog, which);
                            })
                            .show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void finishAfterDelay(DialogInterface dialog, int which) {
            new Handler().postDelayed(ChatActivity.this::finish, 250);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            loadConversationInfo();
        }
    }

    /**
     * Example: attempts 1, 2 and 3 all fail. After the third the count is 3, which is not below 3,
     * so no fourth request is made.
     */
    public final void loadConversationInfo() {
        try {
            if (conversationInfoRetryCount < 3) {
                new ConversationInfoRequest().request(toAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the contact list for the peer and the user. The peer becomes the contact and sets
     * the title, and is saved locally only if it is already known as a contact or a session. The
     * user's own row is always saved.
     */
    public class ContactSyncRequest extends IMContactListRequest {

        @Override
        public void onPostExecute(List<IMContactTable> datas) {
            try {
                if (datas != null && datas.size() > 0) {
                    for (IMContactTable item : datas) {
                        if (item.uid == toAccount) {
                            contact = item;
                            if (IMContactDao.hasContact(item.uid) || ConversationDao.hasSession(String.valueOf(contact.uid))) {
                                //更新本地联系人数据
                                IMContactDao.saveContact(contact);
                            }
                            //聊天标题显示对方昵称
                            setTitleText(contact.nickname);
                        } else if (item.uid == LoginManager.getInstance().getLoginUser().uid) {
                            //更新本地的自己的联系人数据
                            IMContactDao.saveContact(item);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Conversation-info attempts since the last non-empty response.
     */
    public int conversationInfoRetryCount = 0;

    /**
     * Hands all stored sticker packs to the sticker panel. It runs at setup and after each pack
     * add or remove event.
     */
    public final void loadStickerPacks() {
        try {
            List<StickerPacksModel> packs = StickerPacksDao.getStickerPackModels();
            binding.toolbar.getStickerToolbar().setStickerData(packs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new recording from the microphone into a timestamped .m4a file, as AAC in MPEG-4.
     * It then polls every 100 ms to show the level and duration until the recorder stops.
     */
    public final void startVoiceRecording() {
        try {
            // The shared recorder reports to the chat that records now; a chat that replaced
            // another one had its listener cleared by the old chat's onDestroy.
            voiceRecorder.setErrorListener(this::onRecordError);
            String voiceName = System.currentTimeMillis() + ".m4a";
            voiceFile = new File(AppDirs.getExternalDir("/acmesoft/.voice"), voiceName);
            voiceRecorder.prepare(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, voiceFile);
            voiceRecorder.start();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (voiceRecorder.isRecording()) {
                        // Scales the amplitude to a percentage of 32768; for example, 16384
                        // becomes 50.
                        int amplitude = voiceRecorder.getAmplitude() * 100 / 32768;
                        binding.toolbar.getVoiceToolbar().setAmplitude(amplitude);
                        binding.toolbar.getVoiceToolbar().setDuratio(voiceRecorder.getDuration());
                        handler.postDelayed(this, 100);
                    } else {
                        handler.removeCallbacks(this);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a processed image as type 1. Width and height come from the bitmap options read for
     * the file, and a file name containing gif marks the image as a GIF. The send check runs once
     * for each image.
     */
    public final void sendImage(File imageFile) {
        try {
            if (checkSendAllowed()) {
                BitmapFactory.Options imageOptions = ImageCompressor.getBitmapOptions(imageFile.getAbsolutePath());
                Imessage message = new Imessage();
                message.msgId = LocationCache.getInstance().generateUuid();
                message.msgType = 1;
                message.content = null;
                message.toAccount = toAccount;
                message.sendUid = LoginManager.getInstance().getLoginUser().uid;
                message.status = getSendStatus();
                message.localPath = imageFile.getAbsolutePath();
                message.imgW = imageOptions.outWidth;
                message.imgH = imageOptions.outHeight;
                message.isGif = imageFile.getName().contains("gif");
                message.fileSize = imageFile.length();
                //发送图片
                ImMessageSender.getInstance().sendMessage(message, getTargetUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a picked point as type 4, with its coordinates, title and address. Nothing is sent
     * when the check fails or item is null.
     */
    public final void sendLocation(PoiModel item) {
        if (checkSendAllowed()) {
            if (item != null) {
                Imessage message = new Imessage();
                message.msgId = LocationCache.getInstance().generateUuid();
                message.msgType = 4;
                message.content = null;
                message.toAccount = toAccount;
                message.sendUid = LoginManager.getInstance().getLoginUser().uid;
                message.status = getSendStatus();
                message.latitude = item.latitude;
                message.longitude = item.longitude;
                message.addressTitle = item.title;
                message.address = item.snippet;
                //发送地图位置
                ImMessageSender.getInstance().sendMessage(message, getTargetUid());
            }
        }
    }

    /**
     * Sends a recording as type 2, with the duration returned by the recorder and the file size.
     */
    public final void sendVoice(String path, int duration) {
        try {
            if (checkSendAllowed()) {
                Imessage message = new Imessage();
                message.msgId = LocationCache.getInstance().generateUuid();
                message.msgType = 2;
                message.content = null;
                message.toAccount = toAccount;
                message.sendUid = LoginManager.getInstance().getLoginUser().uid;
                message.status = getSendStatus();
                message.localPath = path;
                message.duration = duration;
                message.fileSize = FileUtils.getFileLength(path);
                //发送语音
                ImMessageSender.getInstance().sendMessage(message, getTargetUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the membership sheet after a denied send under pay model 1. It uses heightView and the
     * scroll delay in the same way as the coin sheet, and a chosen plan goes to PayManager with
     * mode 0.
     */
    public void showMemberDialog() {
        try {
            if (binding.toolbar.getEditModel() != InputMode.DEFAULT) {
                binding.toolbar.setEditModel(InputMode.DEFAULT);
            }
            MemberBottomSheetDialog dialog = new MemberBottomSheetDialog(this, getString(R.string.member_tips_01));
            dialog.setListener(new MemberBottomSheetDialog.MemberDialogListener() {

                @Override
                public void onShown(Dialog dialog) {
                    new Handler().postDelayed(this::scrollToBottom, 300);
                }

                @Override
                public void onDismissed(Dialog dialog) {
                    binding.heightView.setVisibility(View.GONE);
                }

                @Override
                public void onHeightMeasured(Dialog dialog, int pxHeight) {
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.heightView.getLayoutParams();
                    layoutParams.height = pxHeight;
                    binding.heightView.setLayoutParams(layoutParams);
                }

                @Override
                public void onMemberSelected(MemberPriceModel item) {
                    PayManager.getInstance().showPayDialog(ChatActivity.this, item.payInfo, 0);
                }

                private void scrollToBottom() {
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gift store with the peer's avatar and nickname, which stay empty until a contact
     * is known. Picking a gift sends it to toAccount; the send button opens a coin top-up sheet
     * with price 0.
     */
    public void showGiftStore() {
        try {
            if (binding.toolbar.getEditModel() != InputMode.DEFAULT) {
                binding.toolbar.setEditModel(InputMode.DEFAULT);
            }
            String nickname = "";
            String avatar = "";
            if (contact != null) {
                nickname = contact.nickname;
                avatar = contact.avatarUrl;
            }
            GiftStoreBottomSheetDialog dialog = new GiftStoreBottomSheetDialog(this);
            dialog.showGiftInfo(avatar, nickname);
            dialog.setListener(new GiftStoreBottomSheetDialog.GiftStoreCallback() {

                @Override
                public void onShown(Dialog dialog) {
                    new Handler().postDelayed(this::scrollToBottom, 300);
                }

                @Override
                public void onDismissed(Dialog dialog) {
                    binding.heightView.setVisibility(View.GONE);
                }

                @Override
                public void onHeightMeasured(Dialog dialog, int pxHeight) {
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.heightView.getLayoutParams();
                    layoutParams.height = pxHeight;
                    binding.heightView.setLayoutParams(layoutParams);
                }

                @Override
                public void onSendClicked(Dialog dialog) {
                    dialog.dismiss();
                    CoinTopupBottomSheetDialog dialog1 = new CoinTopupBottomSheetDialog(ChatActivity.this, 0);
                    dialog1.setListener(coinTopupListener);
                    dialog1.show();
                }

                @Override
                public void onGiftSelected(Dialog dialog, GiftStoreModel item) {
                    dialog.dismiss();
                    new GiftSendRequest().request(toAccount, item.id);
                }

                private void scrollToBottom() {
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() > 0 ? messageAdapter.getItemCount() - 1 : 0);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送礼物
     */
    public class GiftSendRequest extends SendGiftRequest {

        /**
         * Code 0 stores the new balance and saves the wallet. Code 1 opens the top-up sheet with
         * the gift's price. Other codes, or a null result, do nothing.
         */
        @Override
        public void onPostExecute(SendGiftModel data) {
            if (data != null) {
                try {
                    if (data.code == 0) {
                        LoginManager.getInstance().getLoginUser().wallet.coinNum = data.balance;
                        LoginManager.getInstance().updateWallet(LoginManager.getInstance().getLoginUser().wallet);
                    } else if (data.code == 1) {
                        CoinTopupBottomSheetDialog dialog = new CoinTopupBottomSheetDialog(ChatActivity.this, data.price);
                        dialog.setListener(coinTopupListener);
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    public class ConversationLineRequest extends ImConversationLineRequest {
        @Override
        public void onPostExecute(IMConversationLineTable data) {
            // A saved line makes isContactExists return true, so invalidateOptionsMenu rebuilds
            // the menu with the setting item.
            if (data != null) {
                try {
                    IMConversationLineDao.saveLine(data);
                    invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Marks this conversation as read locally and sends a read notice from the user to toAccount.
     */
    public final void sendReadReceipt(ConversationTable conversation) {
        try {
            IMessageDao.markConversationRead(conversation.id, false);
            IMReadData iMReadData = new IMReadData();
            iMReadData.fromUid = LoginManager.getInstance().getLoginUser().uid;
            iMReadData.toUid = toAccount;
            ImMessageSender.getInstance().sendRead(iMReadData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the recorder and then either discards or sends the file. Cancelling deletes the file
     * whatever the duration. Example: a stop result of 1 is too short and the file is deleted,
     * while 3 is sent.
     */
    public final void finishVoiceRecording(boolean isCancel) {
        try {
            int duration = voiceRecorder != null ? voiceRecorder.stop() : 0;
            if (isCancel) {
                ToastUtils2.showToast("取消发送");
                FileUtils.delete(voiceFile.getAbsolutePath());
            } else {
                if (duration < 2) {
                    ToastUtils2.showToast("录音时间太短");
                    FileUtils.delete(voiceFile.getAbsolutePath());
                } else {
                    sendVoice(voiceFile.getAbsolutePath(), duration);
                }
            }
            voiceFile = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays or toggles a voice message. An unheard incoming voice is first marked as heard and
     * saved. Tapping the playing row stops it; otherwise the previous row stops, and the local
     * file plays if it exists, else fileUrl.
     */
    public void playVoice(IMessageTable message, int position) {
        try {
            if (!message.voiceIsRead && message.sender_uid != LoginManager.getInstance().getLoginUser().uid) {
                message.voiceIsRead = true;
                IMessageDao.saveMessage(message);
                messageAdapter.notifyItemChanged(position);
            }
            if (messageAdapter.getData().size() > position) {
                if (playingPosition == position) {
                    stopVoicePlayback(playingPosition);
                    return;
                }
                if (playingPosition >= 0) {
                    stopVoicePlayback(playingPosition);
                }
                // 本地文件存在时优先播放本地文件，否则播放网络地址。
                AudioSource source;
                if (!TextUtils.isEmpty(message.localPath) && new File(message.localPath).exists()) {
                    source = AudioSource.fromFile(new File(message.localPath)).setAutoPlay(false).build();
                } else {
                    source = AudioSource.fromUrl(message.fileUrl).setAutoPlay(false).build();
                }
                // Loading runs on the io scheduler and the callbacks run on the main thread.
                // onSubscribe marks the row as playing and starts its animation, and both
                // completion and error stop it.
                audioPlayer.load(source)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Boolean>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                try {
                                    IMessageTable item = messageAdapter.getData().get(position);
                                    item.isPlayVoice = true;
                                    playingPosition = position;
                                    AudioPlayAnimView voiceAnimView = (AudioPlayAnimView) messageAdapter.getViewByPosition(playingPosition, R.id.voice_anim);
                                    if (voiceAnimView != null) {
                                        voiceAnimView.playFrames();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNext(@NonNull Boolean state) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                stopVoicePlayback(position);
                            }

                            @Override
                            public void onComplete() {
                                stopVoicePlayback(position);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A negative position does nothing, so passing playingPosition while idle has no effect.
     * playingPosition is reset before the player stops, and the size check covers rows removed
     * since playback began.
     */
    public void stopVoicePlayback(int position) {
        if (position >= 0) {
            try {
                playingPosition = -1;
                audioPlayer.stop();
                if (messageAdapter.getData().size() > position) {
                    IMessageTable item = messageAdapter.getData().get(position);
                    item.isPlayVoice = false;
                    AudioPlayAnimView voiceAnimView = (AudioPlayAnimView) messageAdapter.getViewByPosition(position, R.id.voice_anim);
                    if (voiceAnimView != null) {
                        voiceAnimView.stopFrames();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the preview with the conversation id and the message id.
     */
    public final void openImagePreview(IMessageTable message) {
        try {
            Intent intent = new Intent(this, ChatImagePreviewActivity.class);
            intent.putExtra("conversation_id", message.conversation.getTargetId());
            intent.putExtra("id", message.id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the camera. Each returned image is turned into a uri as in onStorageGranted and sent
     * through sendImageUri.
     */
    public void openImagePicker() {
        PictureSelectorHelper.openCamera(ChatActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    for (LocalMedia localMedia : result) {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            uri = Uri.parse(localMedia.getPath());
                        } else {
                            uri = Uri.fromFile(new File(localMedia.getPath()));
                        }
                        sendImageUri(uri);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 处理选中的图片，处理成功后发送图片消息。
     */
    public void sendImageUri(Uri fileUri) {
        List<Uri> uris = Collections.singletonList(fileUri);
        // sendImage, and with it the send check, runs only from onSuccess.
        ImagePicker.pickImages(ChatActivity.this, uris, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int index, Throwable t) {
                // 处理失败时不发送本张图片。
            }

            @Override
            public void onSuccess(int index, File file) {
                sendImage(file);
            }
        });
    }

    /**
     * With no map app key configured, the location goes to MapNavigator; otherwise it is shown in
     * LocationMapActivity.
     */
    public void openLocation(IMessageTable message) {
        try {
            MapInfoModel model = new MapInfoModel();
            model.latitude = message.latitude;
            model.longitude = message.longitude;
            model.title = message.addressTitle;
            model.address = message.address;
            if (TextUtils.isEmpty(AppConfigManager.getInstance().getAppInfo().getAmapAppkey())) {
                MapNavigator.openMap(this, model);
            } else {
                Intent intent = new Intent(this, LocationMapActivity.class);
                intent.putExtra("location", model);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the touch lies outside the toolbar's rectangle in the window. The bounds
     * are strict, so a point on an edge counts as outside. Example: a toolbar at (0, 1600) sized
     * 1080 by 200 contains y 1700 but not y 1500 or y 1600. An exception returns false.
     */
    public final boolean isTouchOutsideInput(MotionEvent ev) {
        boolean isOutside = false;
        try {
            int[] location = new int[]{0, 0};
            binding.toolbar.getLocationInWindow(location);
            // Toolbar 左上角坐标
            int left = location[0];
            int top = location[1];
            // 根据布局高度计算底部的边界y轴坐标
            int bottom = top + binding.toolbar.getHeight();
            // 以视图宽度加左边界作为右边界
            int right = left + binding.toolbar.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                // 点击位置在Toolbar之内
                isOutside = false;
            } else {
                isOutside = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOutside;
    }

}
