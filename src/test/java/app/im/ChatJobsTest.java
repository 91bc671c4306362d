package app.im;

import static app.im.ChatSession.chooseFromMenu;
import static app.im.ChatSession.confirm;
import static app.im.ChatSession.row;
import static app.im.ChatSession.rowView;
import static app.im.ChatSession.send;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.ChatSettingActivity;
import com.belvinex.shejiao.activity.FullChatIMessageSearchActivity;
import com.belvinex.shejiao.activity.FullSearchActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.fragment.MainNavFragment_03;
import com.belvinex.shejiao.im.bean.Imessage;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.model.BlacklistModel;
import com.belvinex.shejiao.money.Payments;
import com.belvinex.shejiao.net.BlacklistRequest;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.netc.ayhjy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import account.LoginManager;
import app.contacts.BlacklistDao;
import app.contacts.IMessageDao;
import testsupport.AppHarness;

/** Chat over the app's IM channel, from the screens, with a second account at the other end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatJobsTest {
    private ChatSession session;

    @After
    public void tearDown() {
        if (session != null) session.close();
    }

    @Test
    public void theSignedInAppConnectsAndATextMessageReachesThePeerAndTurnsSentOnTheAck() throws Exception {
        session = new ChatSession("13700000101", "13700000102");
        assertEquals(TIMConnectStatus.ONLINE, IMClientManager.getInstance().getClient().getConnectStatus());
        ChatActivity chat = session.openChat();

        send(chat, "hello bob");

        MsgData got = session.peer.next();
        assertEquals("msg", got.msgType);
        assertEquals("hello bob", got.imessage.content);
        assertEquals(session.me.uid, got.imessage.sendUid);
        assertTrue("the row turns sent on the ack", AppHarness.waitUntil(() -> row(chat, "hello bob").status == 0, 10_000));
        assertEquals(0, IMessageDao.findByMsgId(got.imessage.msgId).status);
        assertEquals(View.INVISIBLE, rowView(chat, "hello bob").findViewById(R.id.message_send_fail).getVisibility());
        assertEquals("hello bob", session.conversationRow().content);
    }

    @Test
    public void everyMessageOfABurstTurnsSentThoughAnAckMayComeBeforeItsPacketIdIsSaved() throws Exception {
        session = new ChatSession("13700000151", "13700000152");
        List<String> msgIds = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Imessage message = new Imessage();
            message.msgId = UUID.randomUUID().toString();
            message.content = "burst " + i;
            message.toAccount = session.peer.user.uid;
            message.sendUid = session.me.uid;
            message.status = 1;
            ImMessageSender.getInstance().sendMessage(message, session.peer.user.uid);
            msgIds.add(message.msgId);
        }

        assertTrue(AppHarness.waitUntil(() -> msgIds.stream().allMatch(id -> IMessageDao.findByMsgId(id).status == 0), 10_000));
    }

    @Test
    public void aMessageFromThePeerIsListedWithAnUnreadBadgeAndShownInTheChat() throws Exception {
        session = new ChatSession("13700000111", "13700000112");
        MainNavFragment_03 tab = session.conversationTab();

        String msgId = session.peer.send(session.me.uid, "hi alice");

        assertTrue(AppHarness.waitUntil(() -> session.conversationRow() != null && "hi alice".equals(session.conversationRow().content), 10_000));
        ConversationTable row = session.conversationRow();
        assertEquals(1, row.unread_count);
        assertEquals("Bob", row.nickname);
        int messagesItem = session.main.bottomNavigation.getMenu().getItem(session.main.messageItemIndex).getItemId();
        assertEquals(1, session.main.bottomNavigation.getBadge(messagesItem).getNumber());

        tab.conversationAdapter.getOnItemClickListener().onItemClick(tab.conversationAdapter, tab.binding.recyclerView, tab.conversations.indexOf(row));
        ChatActivity chat = (ChatActivity) session.next(session.main);
        assertEquals(msgId, row(chat, "hi alice").msgId);
        assertEquals("hi alice", ((TextView) rowView(chat, "hi alice").findViewById(R.id.message_text)).getText().toString());
        // opening the chat reads it: the count clears and the peer gets the read receipt
        assertEquals("read", session.peer.next().msgType);
        assertTrue(AppHarness.waitUntil(() -> !session.main.bottomNavigation.getBadge(messagesItem).isVisible(), 5_000));
    }

    @Test
    public void aRecalledMessageIsRecalledAtThePeerAndShownAsRecalled() throws Exception {
        session = new ChatSession("13700000121", "13700000122");
        ChatActivity chat = session.openChat();
        send(chat, "wrong chat");
        String msgId = session.peer.next().imessage.msgId;

        rowView(chat, "wrong chat").findViewById(R.id.message_text).performLongClick();
        chooseFromMenu(chat.getString(R.string.recall));

        MsgData recall = session.peer.next();
        assertEquals("recall", recall.msgType);
        assertEquals(msgId, recall.recallData.msgId);
        assertTrue(IMessageDao.findByMsgId(msgId).isRecall);
        TextView note = rowView(chat, "wrong chat").findViewById(R.id.recall);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(chat.getString(R.string.recall_message_02), note.getText().toString());
    }

    @Test
    public void chatSettingsClearTheHistoryAndBlockThePeer() throws Exception {
        session = new ChatSession("13700000131", "13700000132");
        ChatActivity chat = session.openChat();
        send(chat, "one");
        send(chat, "two");
        session.peer.next();
        session.peer.next();

        shadowOf(chat).clickMenuItem(R.id.setting);
        ChatSettingActivity settings = (ChatSettingActivity) session.next(chat);
        assertEquals("Bob", settings.binding.nickname.getText().toString());
        settings.binding.clearChat.performClick();
        confirm();
        assertEquals(0, IMessageDao.countByConversation(session.conversationRow().id));
        assertEquals(0, chat.messageAdapter.getItemCount());

        // A member (as a bought membership leaves the signed-in user) brings the history back from the server.
        LoginManager.getInstance().getLoginUser().isMember = true;
        settings.binding.chatSync.performClick();
        confirm();
        assertTrue(AppHarness.waitUntil(() -> IMessageDao.countByConversation(session.conversationRow().id) == 2, 10_000));
        assertTrue(AppHarness.waitUntil(() -> chat.messageAdapter.getItemCount() == 2, 5_000));
        assertEquals("one", chat.messageAdapter.getData().get(0).content);

        settings.binding.blacklist.performClick();
        confirm();
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.showedToast(settings.getString(R.string.add_blacklist_success)), 10_000));
        AtomicReference<List<BlacklistModel>> blocked = new AtomicReference<>();
        new BlacklistRequest() {
            @Override
            public void onPostExecute(List<BlacklistModel> result) {
                blocked.set(result);
            }
        }.request(0, 20);
        assertTrue(AppHarness.waitUntil(() -> blocked.get() != null, 10_000));
        assertEquals(session.peer.user.uid, blocked.get().get(0).uid);
    }

    @Test
    public void aGiftSentToThePeerReachesItAndShowsInTheSendersChat() throws Exception {
        session = new ChatSession("13700000191", "13700000192");
        ChatActivity chat = session.openChat();
        Payments.buyCoins(AppHarness.servers());
        assertEquals(0, Payments.sendGift(session.peer.user.uid, 2).code);

        MsgData got = session.peer.next();
        assertEquals(5, got.imessage.msgType);
        assertEquals(session.me.uid, got.imessage.sendUid);
        assertEquals("咖啡", got.imessage.content);
        assertTrue(AppHarness.waitUntil(() -> chat.messageAdapter.getData().stream().anyMatch(m -> "咖啡".equals(m.content)), 10_000));
        assertTrue(row(chat, "咖啡").isSend);
        assertEquals("咖啡 (30 coins)", ((TextView) rowView(chat, "咖啡").findViewById(R.id.gift_content)).getText().toString());
    }

    @Test
    public void oncePeerBlocksTheUserTheChatKeepsItsMessagesAndSaysTheyAreRejected() throws Exception {
        session = new ChatSession("13700000193", "13700000194");
        ChatActivity chat = session.openChat();
        assertTrue(session.peer.call("/users/blacklist/add", "uid=" + session.me.uid).contains("\"code\":200"));
        assertTrue(AppHarness.waitUntil(() -> BlacklistDao.isBlacklisted(session.peer.user.uid), 10_000));

        send(chat, "still there?");
        assertTrue(AppHarness.waitUntil(() -> chat.messageAdapter.getData().stream()
                .anyMatch(m -> chat.getString(R.string.im_message_center_tips_01).equals(m.content)), 5_000));
        assertEquals(7, row(chat, "still there?").status);

        session.peer.call("/users/blacklist/delete", "uid=" + session.me.uid);
        assertTrue(AppHarness.waitUntil(() -> !BlacklistDao.isBlacklisted(session.peer.user.uid), 10_000));
        send(chat, "hello again");
        assertEquals("hello again", session.peer.next().imessage.content);
    }

    @Test
    public void searchFindsMessagesAcrossChatsAndWithinTheChatAndOpensTheChatAtTheMessage() throws Exception {
        session = new ChatSession("13700000141", "13700000142");
        for (String text : new String[]{"lunch at noon?", "or lunch at one", "dinner then"}) {
            session.peer.send(session.me.uid, text);
            AppHarness.settle(20);
        }
        assertTrue(AppHarness.waitUntil(() -> session.conversationRow() != null && "dinner then".equals(session.conversationRow().content), 10_000));

        MainNavFragment_03 tab = session.conversationTab();
        tab.binding.includeLayout.searchLayout.performClick();
        FullSearchActivity search = (FullSearchActivity) session.next(session.main);
        search.binding.searchView.setQuery("lunch", false);
        AppHarness.settle(100);
        assertEquals(1, search.binding.recyclerView2.getAdapter().getItemCount());

        search.binding.recyclerView2.findViewHolderForAdapterPosition(0).itemView.performClick();
        FullChatIMessageSearchActivity inChat = (FullChatIMessageSearchActivity) session.next(search);
        assertEquals(2, inChat.searchResultAdapter.getItemCount());

        IMessageTable second = inChat.searchResultAdapter.getItem(1);
        inChat.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatActivity chat = (ChatActivity) session.next(inChat);
        assertEquals(second.content, chat.messageAdapter.getItem(0).content);
    }

    @Test
    public void aMessageFromAnotherAccountWhileOnTheMainScreenRingsVibratesAndShowsABannerThatOpensTheChat() throws Exception {
        session = new ChatSession("13700000161", "13700000162");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Vibrator vibrator = (Vibrator) session.main.getSystemService(Context.VIBRATOR_SERVICE);

        session.peer.send(session.me.uid, "are you there?");

        assertTrue(AppHarness.waitUntil(() -> shadowOf(vibrator).getPattern() != null, 10_000));
        assertArrayEquals(new long[]{0, 250, 250, 250}, shadowOf(vibrator).getPattern());
        DataSource sound = DataSource.toDataSource(session.main, Settings.System.DEFAULT_NOTIFICATION_URI);
        assertTrue(players.stream().anyMatch(p -> sound.equals(p.getDataSource())
                && EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED).contains(p.getState())));

        ViewGroup decor = (ViewGroup) session.main.getWindow().getDecorView();
        assertTrue(AppHarness.waitUntil(() -> {
            TextView text = decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.text);
            return text != null && "are you there?".equals(text.getText().toString());
        }, 10_000));
        View banner = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("Bob", ((TextView) banner.findViewById(R.id.title)).getText().toString());
        banner.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(session.main).getNextStartedActivity().getComponent().getClassName());
    }
}
