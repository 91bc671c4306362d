/*
 * Routes incoming IM payloads by type and writes chat messages into the local database.
 * dispatchMessages sorts a batch: chat messages are filtered by receive type and sender and saved
 * together through saveMessages, commands and notice messages go to their own handlers, and read
 * receipts, recalls and greetings are handed off one by one during the loop. saveMessages and
 * syncMessages both skip known or repeated msgIds, create or update the conversation row for each
 * message's session, build IMessageTable rows, save them in bulk and post EventBus events so the
 * conversation list and chat screen refresh. currentSessionId, the open chat's session, decides
 * whether a new message counts as unread.
 */
package app.im;

import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.im.bean.IMUserData;
import com.belvinex.shejiao.im.bean.Imessage;
import com.belvinex.shejiao.im.bean.MessageStatus;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.model.IMessageSyncModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.LoginManager;
import account.MessageNotifier;
import account.SyncManager;
import app.contacts.ConversationDao;
import app.contacts.IMContactDao;
import app.contacts.IMessageDao;
import app.event.MarkerEvent;
import app.event.MessageListEvent;
import app.event.TextEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageDispatcher {

    /**
     * Lazily created by getInstance; all dispatch runs through this object.
     */
    public static MessageDispatcher instance;
    /**
     * Session id of the chat the user has open; saveMessages compares it with each message's
     * session id. When buildSessionId returns an empty string it matches this default value, so
     * those messages are treated as being in chat mode.
     */
    public String currentSessionId = "";

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }

        return instance;
    }

    /**
     * 把接收到的消息，按类型分发处理并保存到本地
     */
    public void dispatchMessages(List<MsgData> list, MessageStatus status) {

        try {
            List<MsgData> imessages = new ArrayList<>();
            List<MsgData> commands = new ArrayList<>();
            List<MsgData> noticeMsgs = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                // Entries of type read, recall and love_bell are handled at once inside this loop,
                // so they run before this batch's chat messages are saved below; msgType values
                // not listed here are ignored.
                MsgData data = list.get(i);

                if (data == null) {
                    continue;
                }

                // Filter for msg entries: receiveType 0 is always kept, 2 only when the logged-in
                // user sent it, 1 only when someone else sent it, and any other receiveType is
                // dropped. For example, a receiveType 2 message from uid 7 is dropped when the
                // login uid is 42.
                if ("msg".equals(data.msgType)) {
                    //按接收类型和发送者过滤消息
                    if (data.receiveType == 0) {
                        imessages.add(data);
                    } else if (data.receiveType == 2 && data.imessage.sendUid == LoginManager.getInstance().getLoginUser().uid) {
                        imessages.add(data);
                    } else if (data.receiveType == 1 && data.imessage.sendUid != LoginManager.getInstance().getLoginUser().uid) {
                        imessages.add(data);
                    }
                } else if ("command".equals(data.msgType)) {
                    commands.add(data);
                } else if ("read".equals(data.msgType)) {
                    //处理已读回复
                    ReadReceiptHandler.getInstance().handleReadReceipt(data);
                } else if ("recall".equals(data.msgType)) {
                    //处理撤回消息
                    RecallMessageHandler.getInstance().handleRecall(data);
                } else if ("notice_message".equals(data.msgType)) {
                    //需要处理的系统消息
                    noticeMsgs.add(data);
                } else if ("love_bell".equals(data.msgType)) {
                    //处理招呼消息
                    LoveBellDialog.getInstance().onLoveBellMessage(data, status);
                }
            }

            //批量保存消息
            getInstance().saveMessages(imessages);

            //保存命令
            ImMessageHandler.getInstance().handleMessages(commands, status);
            //保存系统消息
            NoticeMessageSaver.getInstance().saveNoticeMessages(noticeMsgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates contact rows only for uids not yet stored; existing contacts are left as they are,
     * so a changed nickname or avatar in the payload is not written. uidList keeps a uid from
     * being handled twice in one call, e.g. two messages from uid 7 give one lookup. New rows are
     * saved together at the end, and a null or empty list saves nothing.
     */
    public void saveUsers(List<IMUserData> users) {

        try {
            List<IMContactTable> userList = new ArrayList<>();
            //防止相同的数据加入数据库
            List<Integer> uidList = new ArrayList<>();

            if (users != null && users.size() > 0) {

                for (IMUserData data : users) {

                    if (uidList.contains(data.uid)) {
                        continue;
                    }

                    IMContactTable contacts = IMContactDao.getContact(data.uid);

                    if (contacts == null) {
                        contacts = new IMContactTable();
                        contacts.uid = data.uid;
                        contacts.sex = data.sex;
                        contacts.avatarUrl = data.avatarUrl;
                        contacts.nickname = data.nickname;
                        contacts.UType = data.usersType;
                        contacts.isMember = data.isMember;
                        contacts.birthday = data.birthday;
                        userList.add(contacts);
                    }

                    uidList.add(data.uid);
                }

                //批量保存用户信息
                IMContactDao.saveContacts(userList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接接受到一条消息，保存下来
     */
    public void dispatchMessage(MsgData data) {
        // Wraps one message in a list so it takes the same batch path; because it bypasses
        // dispatchMessages, its msgType and receiveType are not checked.
        if (data == null) {
            return;
        }

        try {
            List<MsgData> list = new ArrayList<>();
            list.add(data);
            //保存消息列表
            saveMessages(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores messages from a server sync. Unlike saveMessages it never changes unread counts,
     * marks every message read with status 0 and no local path, and always overwrites the
     * conversation preview. A null or empty list returns at once.
     */
    public void syncMessages(List<IMessageSyncModel> messages) {

        try {
            if (messages == null || messages.size() <= 0) {
                return;
            }

            //获取需要同步的好友ID
            List<Integer> uidList = new ArrayList<>();
            //保存需要保存的消息列表
            List<IMessageTable> list = new ArrayList<>();
            //防止msgId重复插入表
            List<String> msgIdList = new ArrayList<>();
            //本批次中各消息所属的会话ID
            List<String> sessionIdList = new ArrayList<>();
            ConversationTable conversationTable = null;
            String sessionId;

            // A message is skipped if its msgId is already stored or appeared earlier in this
            // batch; the batch list is needed because rows are saved only after the loop, so
            // existsMsgId cannot see them yet.
            for (IMessageSyncModel msgData : messages) {

                //已经有消息了
                if (IMessageDao.existsMsgId(msgData.msgId)) {
                    continue;
                }

                if (msgIdList.contains(msgData.msgId)) {
                    continue;
                }

                msgIdList.add(msgData.msgId);

                //当前消息  是不是我发送的
                boolean isSend = msgData.fromUid == LoginManager.getInstance().getLoginUser().uid;

                //收到的消息 ，需要更新我的好友
                if (!isSend) {
                    //获取用户的资料
                    if (!uidList.contains(msgData.fromUid)) {
                        // Senders other than the user are collected once each, for a contact
                        // refresh after the save.
                        uidList.add(msgData.fromUid);
                    }
                }

                //拼接回话ID
                sessionId = SessionIdHelper.buildSessionId(isSend ? msgData.toUid : msgData.fromUid);
                // The session id always names the other party: the recipient for sent messages and
                // the sender for received ones, so login 42 receiving from 7 gives 42_7.
                sessionIdList.add(sessionId);
                int toId = isSend ? msgData.toUid : msgData.fromUid;

                //获取会话
                conversationTable = ConversationDao.getConversationBySession(sessionId);

                if (conversationTable == null) {
                    conversationTable = new ConversationTable();
                    conversationTable.session_id = sessionId;
                }

                conversationTable.content = msgData.content;
                conversationTable.user_id = LoginManager.getInstance().getLoginUser().uid;
                conversationTable.to_account = toId;
                conversationTable.send_uid = msgData.fromUid;
                conversationTable.send_time = msgData.sendTime;
                conversationTable.mtime = System.currentTimeMillis();
                conversationTable.msg_type = msgData.msgType;
                // Stored count plus this message's position among the batch's messages for the
                // same session, since earlier batch rows are not saved yet. Example: 5 stored
                // messages and three new ones for 42_7 give msg_count 6, 7 and 8 in turn.
                conversationTable.msg_count = IMessageDao.countByConversation(conversationTable.id) + Collections.frequency(sessionIdList, sessionId);
                conversationTable.isRecall = false;

                //更新到会话列表里面
                ConversationDao.updateConversation(conversationTable);

                //保存消息列表
                IMessageTable data = new IMessageTable();
                //关联会话列表ID
                data.conversation.setTarget(conversationTable);
                //消息ID
                data.msgId = msgData.msgId;
                //消息类型
                data.msgType = msgData.msgType;
                data.createTime = System.currentTimeMillis();
                long sendTime = msgData.sendTime;
                //发送时间
                data.sendTime = sendTime;
                data.content = msgData.content;
                data.fileUrl = msgData.fileUrl;
                data.localPath = null;
                data.imgW = msgData.imgW;
                data.imgH = msgData.imgH;
                data.isGif = msgData.isGif;
                data.sender_uid = msgData.fromUid;
                data.stickerId = msgData.stickerId;
                data.stickerUri = msgData.stickerUri;
                data.stickerAnimatedUri = msgData.stickerAnimatedUri;
                data.latitude = msgData.latitude;
                data.longitude = msgData.longitude;
                data.address = msgData.address;
                data.addressTitle = msgData.addressTitle;
                data.fileSize = msgData.fileSize;
                data.duration = msgData.duration;
                //类型2以外的消息或自己发送的消息，视为已读
                data.voiceIsRead = msgData.msgType != 2 || isSend;
                data.giftId = msgData.giftId;
                data.giftTitle = msgData.giftTitle;
                data.giftUrl = msgData.giftUrl;
                data.giftPrice = msgData.giftPrice;
                //是不是我发送的消息
                data.isSend = isSend;
                //是不是已读
                data.isRead = true;
                //消息状态
                data.status = 0;
                //消息是否已读
                data.msgIsRead = false;
                //保存到消息列表里面
                list.add(data);
            }

            //保存消息到本地
            IMessageDao.saveMessages(list);
            // 更新消息列表
            EventBus.getDefault().post(new MarkerEvent());

            //通知聊天界面
            if (conversationTable != null) {
                // Only the conversation of the last processed message gets a TextEvent; it is null
                // only when every message was skipped as a duplicate, while MarkerEvent is posted
                // either way.
                EventBus.getDefault().post(new TextEvent(conversationTable.session_id));
            }

            //用户资料更新
            if (uidList.size() > 0) {
                // Contacts are refreshed only when at least one message came from another user.
                SyncManager.getInstance().syncImContacts(uidList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores live chat messages and updates their conversations. Rows are built in memory and
     * saved in one bulk call after the loop, once sender profiles have gone through saveUsers; the
     * events and the notifier then get the full list of new rows. A null or empty list returns
     * before anything is posted.
     */
    public final void saveMessages(List<MsgData> messages) {

        try {
            if (messages == null || messages.size() <= 0) {
                return;
            }

            //用户的个人资料
            List<IMUserData> userList = new ArrayList<>();
            //获取需要同步的好友ID
            List<Integer> uidList = new ArrayList<>();
            //保存需要保存的消息列表
            List<IMessageTable> list = new ArrayList<>();
            //防止msgId重复插入表
            List<String> msgIdList = new ArrayList<>();
            //本批次中各消息所属的会话ID
            List<String> sessionIdList = new ArrayList<>();
            Imessage msgData;
            ConversationTable conversationTable;
            String sessionId;

            for (MsgData message : messages) {

                // Each MsgData is expected to carry an imessage; the msgId duplicate checks below
                // work as in syncMessages.
                msgData = message.imessage;

                //已经有消息了
                if (IMessageDao.existsMsgId(msgData.msgId)) {
                    continue;
                }

                if (msgIdList.contains(msgData.msgId)) {
                    continue;
                }

                msgIdList.add(msgData.msgId);

                //当前消息  是不是我发送的
                boolean isSend = msgData.sendUid == LoginManager.getInstance().getLoginUser().uid;

                //收到的消息 ，需要更新我的好友
                if (!isSend) {
                    //获取用户的资料
                    userList.add(message.userData);
                }

                //如果我发的消息，对方不是我的好友
                if (isSend && !IMContactDao.hasContact(msgData.toAccount)) {
                    // Recipients of the user's own messages who are not stored contacts are
                    // fetched after the save; a uid is added once per such message, so it can
                    // appear more than once.
                    uidList.add(msgData.toAccount);
                }

                //拼接回话ID
                sessionId = SessionIdHelper.buildSessionId(isSend ? msgData.toAccount : msgData.sendUid);
                sessionIdList.add(sessionId);
                int toId = isSend ? msgData.toAccount : msgData.sendUid;
                //是不是正在回话模式
                boolean isChatMode = currentSessionId.equals(sessionId);
                //获取会话
                conversationTable = ConversationDao.getConversationBySession(sessionId);

                // A new conversation gets its owner and parties only at creation; existing rows
                // keep the ones they have.
                if (conversationTable == null) {
                    conversationTable = new ConversationTable();
                    conversationTable.session_id = sessionId;
                    conversationTable.user_id = LoginManager.getInstance().getLoginUser().uid;
                    conversationTable.send_uid = msgData.sendUid;
                    conversationTable.to_account = toId;
                }

                //等于101的话  说明有人发布了动态
                if (msgData.msgType == 101) {
                    // Type 101 only sets this flag: content, unread count, time and msg_count stay
                    // as they were, though the message row is still saved below.
                    conversationTable.isTipsPublishDynamic = true;
                } else {
                    //当前未读数
                    long unreadCount = conversationTable.unread_count;
                    //消息提示话术
                    conversationTable.content = msgData.content;
                    //累加消息未读数
                    if (!isSend && !isChatMode) {
                        // Unread grows only for messages from others while that chat is not open.
                        // Example: with unread 3, a received message whose session differs from
                        // currentSessionId gives 4, and the same message for the open session
                        // keeps 3.
                        unreadCount = unreadCount + 1;
                    }
                    conversationTable.unread_count = unreadCount;
                    //消息时间戳
                    conversationTable.send_time = message.timestamp;
                    conversationTable.mtime = System.currentTimeMillis();
                    conversationTable.msg_type = msgData.msgType;
                    // Counted as in syncMessages: stored rows plus this message's place among the
                    // batch's rows for the same session.
                    conversationTable.msg_count = IMessageDao.countByConversation(conversationTable.id) + Collections.frequency(sessionIdList, sessionId);
                    conversationTable.isRecall = false;
                }

                //更新到会话列表里面
                ConversationDao.updateConversation(conversationTable);

                //保存消息列表
                IMessageTable data = new IMessageTable();
                //关联会话列表ID
                data.conversation.setTarget(conversationTable);
                //消息ID
                data.msgId = msgData.msgId;
                //消息类型
                data.msgType = msgData.msgType;
                data.createTime = System.currentTimeMillis();
                long sendTime = message.timestamp;
                //发送时间
                data.sendTime = sendTime;
                data.content = msgData.content;
                data.fileUrl = msgData.fileUrl;
                // Only the user's own messages keep the local file path from the payload; received
                // ones store null.
                data.localPath = isSend ? msgData.localPath : null;
                data.imgW = msgData.imgW;
                data.imgH = msgData.imgH;
                data.isGif = msgData.isGif;
                data.sender_uid = msgData.sendUid;
                data.stickerId = msgData.stickerId;
                data.stickerUri = msgData.stickerUri;
                data.stickerAnimatedUri = msgData.stickerAnimatedUri;
                data.latitude = msgData.latitude;
                data.longitude = msgData.longitude;
                data.address = msgData.address;
                data.addressTitle = msgData.addressTitle;
                data.fileSize = msgData.fileSize;
                data.duration = msgData.duration;
                //类型2以外的消息或自己发送的消息，视为已读
                data.voiceIsRead = msgData.msgType != 2 || isSend;
                data.giftTitle = msgData.giftTitle;
                data.giftUrl = msgData.giftUrl;
                data.giftPrice = msgData.giftPrice;
                //是不是我发送的消息
                data.isSend = isSend;
                //是不是已读
                data.isRead = (isSend ? true : isChatMode);
                //消息状态
                data.status = isSend ? msgData.status : 0;
                //消息是否已读
                data.msgIsRead = false;
                //保存实际发送消息的用户ID
                data.realToAccount = message.toUid;
                //保存到消息列表里面
                list.add(data);
            }

            //批量保存联系人
            saveUsers(userList);

            //保存消息到本地
            IMessageDao.saveMessages(list);
            // 更新消息列表
            EventBus.getDefault().post(new MarkerEvent());
            //通知聊天界面
            EventBus.getDefault().post(new MessageListEvent(list));
            //新消息通知
            MessageNotifier.getInstance().notifyMessages(list);
            //用户资料更新
            if (uidList.size() > 0) {
                // uidList holds only recipients of sent messages, not senders, whose profiles came
                // with the payload.
                SyncManager.getInstance().syncImContacts(uidList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
