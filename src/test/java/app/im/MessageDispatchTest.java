package app.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.im.bean.IMCommandData;
import com.belvinex.shejiao.im.bean.IMReadData;
import com.belvinex.shejiao.im.bean.IMRecallData;
import com.belvinex.shejiao.im.bean.IMUserData;
import com.belvinex.shejiao.im.bean.Imessage;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.im.bean.NoticeMsgModel;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.LoginManager;
import app.contacts.BlacklistDao;
import app.contacts.ConversationDao;
import app.contacts.IMContactDao;
import app.contacts.IMessageDao;
import app.contacts.NoticeMessageDao;
import app.db.store.BoxStoreHolder;
import app.event.ConversationEvent;
import app.event.MarkerEvent;
import app.event.MessageEvent;
import app.event.MessageListEvent;
import app.event.StringEvent;
import testsupport.AppHarness;

/** What app/im does with each kind of packet the IM channel delivers (TimMessageListener onwards). */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatchTest {
    private static final int ME = 3001, PEER = 3002;
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private final TimMessageListener listener = new TimMessageListener();

    @Before
    public void setUp() throws Exception {
        AppHarness.servers();
        BoxStoreHolder.initStore(RuntimeEnvironment.getApplication());
        UsersLoginModel me = new UsersLoginModel();
        me.uid = ME;
        me.nickname = "Me";
        me.wallet = new com.belvinex.shejiao.model.WalletModel();
        LoginManager.getInstance().setLoginUser(me);
        MessageDispatcher.getInstance().currentSessionId = "";
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        MessageDispatcher.getInstance().currentSessionId = "";
    }

    @Subscribe
    public void onEvent(MessageListEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(MarkerEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(ConversationEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(StringEvent event) {
        events.add(event);
    }

    @Test
    public void aReceivedMessageIsStoredItsConversationCountsItUnreadAndTheEventsGoOut() {
        receive(chat("m1", PEER, ME, 0, "hello"));

        IMessageTable stored = IMessageDao.findByMsgId("m1");
        assertEquals("hello", stored.content);
        assertFalse(stored.isSend);
        assertFalse(stored.isRead);
        ConversationTable conversation = ConversationDao.getConversationBySession(ME + "_" + PEER);
        assertEquals(conversation.id, stored.conversation.getTargetId());
        assertEquals("hello", conversation.content);
        assertEquals(1, conversation.unread_count);
        assertEquals(PEER, conversation.to_account);
        assertEquals("Peer", IMContactDao.getContact(PEER).nickname);
        MessageListEvent listed = first(MessageListEvent.class);
        assertEquals("m1", listed.messages.get(0).msgId);
        assertNotNull(first(MarkerEvent.class));

        // the same message again (a replay) is not stored twice
        receive(chat("m1", PEER, ME, 0, "hello"));
        assertEquals(1, IMessageDao.countByConversation(conversation.id));
        assertEquals(1, ConversationDao.getConversationBySession(ME + "_" + PEER).unread_count);
    }

    @Test
    public void theMessageOfTheOpenChatIsReadAndOwnEchoesFollowTheReceiveType() {
        MessageDispatcher.getInstance().currentSessionId = ME + "_" + PEER;
        receive(chat("open", PEER, ME, 0, "seen"));
        assertTrue(IMessageDao.findByMsgId("open").isRead);
        assertEquals(0, ConversationDao.getConversationBySession(ME + "_" + PEER).unread_count);

        // receiveType 2: only what I sent myself (another device of mine); 1: only others' messages
        MsgData mine = chat("echo", ME, PEER, 2, "from my other phone");
        MsgData notMine = chat("other", PEER, ME, 2, "dropped");
        MsgData mineToOthers = chat("own", ME, PEER, 1, "dropped too");
        receive(mine);
        receive(notMine);
        receive(mineToOthers);
        assertTrue(IMessageDao.findByMsgId("echo").isSend);
        assertNull(IMessageDao.findByMsgId("other"));
        assertNull(IMessageDao.findByMsgId("own"));
    }

    @Test
    public void twoMessagesFromThePeerInOneOfflineBatchAreBothCountedInTheConversation() {
        receiveOffline(chat("b1", PEER, ME, 0, "first"), chat("b2", PEER, ME, 0, "second"));

        ConversationTable conversation = ConversationDao.getConversationBySession(ME + "_" + PEER);
        assertEquals(2, IMessageDao.countByConversation(conversation.id));
        assertEquals(2, conversation.msg_count);
    }

    @Test
    public void anOfflineBatchWhereASystemMessageComesBeforeThePeersStillVibrates() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        receiveOffline(chat("sys", 10000, ME, 0, "welcome"), chat("b1", PEER, ME, 0, "hello"));

        assertArrayEquals(new long[]{0, 250, 250, 250}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void aPublishTipFlagsTheConversationWithoutChangingItsPreview() {
        receive(chat("m1", PEER, ME, 0, "before"));
        MsgData tip = chat("tip", PEER, ME, 0, null);
        tip.imessage.msgType = 101;
        receive(tip);

        ConversationTable conversation = ConversationDao.getConversationBySession(ME + "_" + PEER);
        assertTrue(conversation.isTipsPublishDynamic);
        assertEquals("before", conversation.content);
        assertEquals(1, conversation.unread_count);
    }

    @Test
    public void aRecallMarksTheMessageAndTakesItOffTheUnreadCount() {
        receive(chat("m1", PEER, ME, 0, "oops"));
        events.clear();
        MsgData recall = envelope("recall", PEER, ME);
        recall.recallData = new IMRecallData();
        recall.recallData.msgId = "m1";
        recall.recallData.fromUid = PEER;
        receive(recall);

        assertTrue(IMessageDao.findByMsgId("m1").isRecall);
        ConversationTable conversation = ConversationDao.getConversationBySession(ME + "_" + PEER);
        assertEquals(0, conversation.unread_count);
        assertTrue(conversation.isRecall);
        assertEquals("m1", first(MessageEvent.class).message.msgId);
        assertNotNull(first(MarkerEvent.class));
    }

    @Test
    public void aReadReceiptMarksMySentMessagesRead() {
        receive(chat("sent", ME, PEER, 0, "did you read it"));
        receive(chat("got", PEER, ME, 0, "reply"));
        events.clear();
        MsgData read = envelope("read", PEER, ME);
        read.readData = new IMReadData();
        read.readData.fromUid = PEER;
        read.readData.toUid = ME;
        receive(read);

        assertTrue(IMessageDao.findByMsgId("sent").msgIsRead);
        assertFalse(IMessageDao.findByMsgId("got").msgIsRead);
        assertEquals(ME + "_" + PEER, first(ConversationEvent.class).conversation.session_id);
    }

    @Test
    public void aNoticeIsStoredOnceUnread() {
        MsgData notice = envelope("notice_message", PEER, ME);
        notice.noticeMessage = new NoticeMsgModel();
        notice.noticeMessage.msgId = "n1";
        notice.noticeMessage.msgType = 3;
        notice.noticeMessage.fromUid = PEER;
        notice.noticeMessage.toUid = ME;
        notice.noticeMessage.content = "followed you";
        receive(notice);
        receive(notice);

        NoticeMessageTable stored = NoticeMessageDao.getLatestMessage();
        assertEquals("followed you", stored.content);
        assertEquals(1, NoticeMessageDao.countUnreadMessages());
        assertNotNull(first(MarkerEvent.class));
    }

    @Test
    public void commandsDeleteAMessageAndRecordABlock() {
        receive(chat("m1", PEER, ME, 0, "first"));
        receive(chat("m2", PEER, ME, 0, "second"));
        events.clear();
        receive(command("IMSG_DELETE", "m2"));

        assertNull(IMessageDao.findByMsgId("m2"));
        assertEquals("first", ConversationDao.getConversationBySession(ME + "_" + PEER).content);
        assertEquals("m2", first(StringEvent.class).text);

        receive(command("BE_BLACKLIST", "{\"ruid\":" + ME + ",\"suid\":" + PEER + ",\"isBlack\":true}"));
        assertTrue(BlacklistDao.isBlacklisted(PEER));
    }

    @Test
    public void theAckOfASentPacketSetsItsStatus() {
        receive(chat("out", ME, PEER, 0, "hi"));
        ImMessageSender.updateMessagePacket("packet-1", "out");

        listener.sendMessageStatus(new TIMMessage("packet-1", String.valueOf(PEER), new byte[0]), TIMSendStatus.SUCCESS, "packet-1");
        assertEquals(0, IMessageDao.findByMsgId("out").status);
        listener.sendMessageStatus(new TIMMessage("packet-1", String.valueOf(PEER), new byte[0]), TIMSendStatus.FAIL, "packet-1");
        assertEquals(3, IMessageDao.findByMsgId("out").status);
    }

    private void receive(MsgData data) {
        listener.receiveMessage(packet(data));
    }

    private void receiveOffline(MsgData... batch) {
        List<TIMMessage> packets = new ArrayList<>();
        for (MsgData data : batch) {
            packets.add(packet(data));
        }
        listener.receiveOfflineMessage(packets);
    }

    private static TIMMessage packet(MsgData data) {
        return new TIMMessage("p-" + data.timestamp, String.valueOf(data.toUid),
                new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    private static MsgData envelope(String type, int from, int to) {
        MsgData data = new MsgData();
        data.msgType = type;
        data.fromUid = from;
        data.toUid = to;
        data.timestamp = System.nanoTime();
        data.userData = new IMUserData();
        data.userData.uid = from;
        data.userData.nickname = from == ME ? "Me" : "Peer";
        return data;
    }

    private static MsgData chat(String msgId, int from, int to, int receiveType, String content) {
        MsgData data = envelope("msg", from, to);
        data.receiveType = receiveType;
        data.imessage = new Imessage();
        data.imessage.msgId = msgId;
        data.imessage.content = content;
        data.imessage.sendUid = from;
        data.imessage.toAccount = to;
        data.imessage.status = 1;
        return data;
    }

    private static MsgData command(String command, String content) {
        MsgData data = envelope("command", PEER, ME);
        data.commandData = new IMCommandData();
        data.commandData.command = command;
        data.commandData.content = content;
        return data;
    }

    private <T> T first(Class<T> type) {
        synchronized (events) {
            for (Object event : events) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
        }
        return null;
    }
}
