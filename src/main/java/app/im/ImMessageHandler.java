/*
 * Dispatches IM command messages by their command string to local handlers. Depending on the
 * command, a handler rewrites local tables (conversations, messages, conversation lines, friends,
 * blacklist), asks the server again for wallet or login data, starts location updates, or posts an
 * EventBus event so screens refresh. Within one batch, PAY_MEMBER, PAY_COIN and UPDATE_USER each
 * send their request at most once. Every handler catches its own exceptions, so a malformed
 * payload only drops that one message and the loop goes on.
 */
package app.im;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.belvinex.shejiao.activity.LoginActivity;
import com.belvinex.shejiao.db.table.BeBlacklistTable;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMConversationLineTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.im.bean.ConversationClearCommandData;
import com.belvinex.shejiao.im.bean.MessageStatus;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.model.FansPraiseCommendModel;
import com.belvinex.shejiao.model.FriendModel;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.LoginSessionRequest;
import com.belvinex.shejiao.net.UsersWalletBalanceRequest;

import java.util.List;

import com.google.gson.Gson;

import app.contacts.BlacklistDao;
import app.contacts.ConversationDao;
import app.contacts.ContactRepository;
import app.contacts.IMConversationLineDao;
import app.contacts.IMessageDao;

import app.event.MarkerEvent;
import app.event.PlainEvent;
import app.event.StringEvent;
import app.event.TextEvent;
import app.event.BareEvent;
import app.event.SignalEvent;

import account.LocationHelper;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class ImMessageHandler {
    /**
     * Created on the first getInstance call and shared from then on.
     */
    public static ImMessageHandler INSTANCE;

    public static ImMessageHandler getInstance() {
        if (INSTANCE == null) INSTANCE = new ImMessageHandler();
        return INSTANCE;
    }

    /**
     * status is used only by FORCE_AFRESH_LOGIN; a null list throws inside the try and nothing in
     * the batch is handled.
     */
    public void handleMessages(List<MsgData> messages, MessageStatus status) {
        try {
            // The flags remove duplicates per call: three PAY_MEMBER messages give one wallet
            // request. PAY_MEMBER and PAY_COIN keep separate flags, so a batch holding both sends
            // two wallet requests. Once a flag is false, later copies of that command match no
            // other branch and are skipped.
            boolean isPayMember = true; //支付开通
            boolean isPayCoin = true; //支付金币
            boolean isUpdateUser = true; //用户数据更新
            for (MsgData message : messages) {
                // Messages without commandData carry no command and are skipped here.
                if (message == null || message.commandData == null) continue;
                if (isPayMember && "PAY_MEMBER".equals(message.commandData.command)) {
                    isPayMember = false;
                    new WalletBalanceCallback().request();
                } else if (isPayCoin && "PAY_COIN".equals(message.commandData.command)) {
                    isPayCoin = false;
                    new WalletBalanceCallback().request();
                } else if (isUpdateUser && "UPDATE_USER".equals(message.commandData.command)) {
                    isUpdateUser = false;
                    new LoginSessionCallback().request();
                } else if ("CONVERSATION_LINE".equals(message.commandData.command)) {
                    handleConversationLine(message);
                } else if ("FOLLOW_USERS_CONTACTS".equals(message.commandData.command)) {
                    handleFollowUsers(message);
                } else if ("FANS_PRAISE_CHANGE".equals(message.commandData.command)) { //粉丝点赞量更新
                    handleFansPraise(message);
                } else if ("BE_BLACKLIST".equals(message.commandData.command)) { //被拉黑
                    handleBeBlacklist(message);
                } else if ("IMSG_DELETE".equals(message.commandData.command)) {
                    // For IMSG_DELETE the content string itself is the message id to remove.
                    handleMessageDelete(message.commandData.content);
                } else if ("FORCE_AFRESH_LOGIN".equals(message.commandData.command)) { //强制重新登录
                    handleForceRelogin(status);
                } else if ("CONVERSATION_CLEAR".equals(message.commandData.command)) { //清除会话
                    handleConversationClear(message.commandData.content);
                } else if ("UPDATE_LOCATION".equals(message.commandData.command)) { //更新位置
                    LocationHelper.getInstance().startLocation();
                } else if ("UPDATE_CHAT_CONVERSATION_INFO".equals(message.commandData.command)) {
                    EventBus.getDefault().post(new PlainEvent());
                } else if ("QRCODE_PAY_SUCCESS".equals(message.commandData.command)) { //收款码收款
                    EventBus.getDefault().post(new BareEvent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the clear command and runs the deletes on a new thread. type 1 drops non-sticky
     * conversations, 2 drops from index count, 3 drops those before time, 4 drops the conversation
     * with uid, and 5 empties that conversation's messages but keeps the row. An unknown type
     * deletes nothing but still posts MarkerEvent.
     */
    public final void handleConversationClear(String dataStr) { //清除会话
        try {
            final ConversationClearCommandData command = new Gson().fromJson(dataStr, ConversationClearCommandData.class);
            // Gson gives null for a null or empty string, so an empty content stops here.
            if (command == null) return;
            new Thread() {
                @Override
                public void run() {
                    switch (command.type) {
                        case 1:
                            ConversationDao.deleteNonStickyConversations();
                            break;
                        case 2:
                            ConversationDao.deleteConversationsFromIndex(command.count);
                            break;
                        case 3:
                            ConversationDao.deleteConversationsBefore(command.time);
                            break;
                        case 4:
                            // Conversations are looked up by the session id built from the peer
                            // uid, the same key ReadReceiptHandler uses.
                            ConversationTable conversation = ConversationDao.getConversationBySession(SessionIdHelper.buildSessionId(command.uid));
                            if (conversation != null)
                                ConversationDao.deleteConversation(conversation.id);
                            break;
                        case 5:
                            ConversationTable conversation1 = ConversationDao.getConversationBySession(SessionIdHelper.buildSessionId(command.uid));
                            // Returning leaves run, so for type 5 with no matching conversation no
                            // MarkerEvent is posted, while type 4 still posts it.
                            if (conversation1 == null) return;
                            IMessageDao.deleteByConversationId(conversation1.id);
                            // Tells the open chat for this session id that its messages are gone.
                            EventBus.getDefault().post(new TextEvent(conversation1.session_id));
                            break;
                    }

                    //更新会话列表
                    EventBus.getDefault().post(new MarkerEvent());
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the stored message by its server message id, deletes the row, then refreshes the
     * owning conversation by its target id so its summary no longer shows the deleted message;
     * both events follow only after a successful delete.
     */
    public final void handleMessageDelete(String dataStr) {
        try {
            if (TextUtils.isEmpty(dataStr)) return;
            IMessageTable message = IMessageDao.findByMsgId(dataStr);
            if (message == null) return;
            IMessageDao.deleteMessage(message.id);
            ConversationDao.refreshConversation(message.conversation.getTargetId());
            EventBus.getDefault().post(new MarkerEvent());
            EventBus.getDefault().post(new StringEvent(dataStr)); //删除消息刷新
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleForceRelogin(MessageStatus status) {
        try {
            // Offline message batches ignore this command, so an old relogin order replayed later
            // does not log the user out.
            if (status == MessageStatus.ONLINE_MSG) { //只用于在线消息
                LoginManager.getInstance().logout();
                Activity activity = ActivityUtils.getTopActivity();
                // If there is no top activity this throws and the catch below stops it, after the
                // logout has already happened.
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only followedNum on the in-memory login user changes; nothing is written to storage here,
     * and no user means the message is dropped.
     */
    public final void handleFansPraise(MsgData message) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) return;
            FansPraiseCommendModel commendModel = new Gson().fromJson(message.commandData.content, FansPraiseCommendModel.class);
            if (commendModel == null) return;
            LoginManager.getInstance().getLoginUser().followedNum = commendModel.followedNum;
            EventBus.getDefault().post(new SignalEvent()); //通知个人 事件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleConversationLine(MsgData message) { //会话线
        try {
            // The content maps straight onto the table row, which is then stored as it stands.
            IMConversationLineTable conversation = new Gson().fromJson(message.commandData.content, IMConversationLineTable.class);
            if (conversation == null) return;
            IMConversationLineDao.saveLine(conversation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleFollowUsers(MsgData message) { //好友信息更新
        try {
            // The friend payload is stored through ContactRepository; a null parse result is
            // dropped.
            FriendModel friend = new Gson().fromJson(message.commandData.content, FriendModel.class);
            if (friend == null) return;
            ContactRepository.saveFriend(friend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleBeBlacklist(MsgData message) { //被拉黑
        try {
            // The payload becomes a blacklist row saying the current user was blocked; a null
            // parse result is dropped.
            BeBlacklistTable blacklist = new Gson().fromJson(message.commandData.content, BeBlacklistTable.class);
            if (blacklist == null) return;
            BlacklistDao.insertBlacklist(blacklist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wallet reply handler shared by both pay commands; a null model leaves the stored wallet as
     * it is.
     */
    public static class WalletBalanceCallback extends UsersWalletBalanceRequest { //获取钱包信息
        @Override
        public void onPostExecute(WalletModel userWalletModel) {
            if (userWalletModel == null) return;
            try {
                LoginManager.getInstance().updateWallet(userWalletModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class LoginSessionCallback extends LoginSessionRequest {
        @Override
        public void onPostExecute(UsersLoginModel usersLoginModel) {
            // Stores the fresh login model as returned, with no null check here.
            LoginManager.getInstance().saveLogin(usersLoginModel);
        }
    }
}
