package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.shejiao.db.table.BeBlacklistTable;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMConversationLineTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.db.table.PublishDynamicPictureTable;
import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.db.table.StickersTable;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.FriendModel;
import com.belvinex.shejiao.model.FullSearchIMessageModel;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.WalletModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.ConfigManager;
import account.LoginManager;
import account.StateHolder;
import app.db.store.BoxStoreHolder;
import testsupport.AppHarness;

/** The local database's rules, through the app's DAO calls and the store MyObjectBox builds. */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    private static final int ME = 4001, OTHER_USER = 4009;
    private UsersLoginModel me;

    @Before
    public void setUp() throws Exception {
        AppHarness.servers();
        BoxStoreHolder.initStore(RuntimeEnvironment.getApplication());
        me = new UsersLoginModel();
        me.uid = ME;
        me.wallet = new WalletModel();
        LoginManager.getInstance().setLoginUser(me);
    }

    @Test
    public void conversationsListStickyOnesFirstThenNewestFirstOnlyForTheSignedInUser() {
        conversation(ME, 11, 100, false, 0);
        conversation(ME, 12, 300, false, 2);
        conversation(ME, 13, 50, true, 1);
        conversation(OTHER_USER, 14, 400, false, 5);
        IMContactTable contact = new IMContactTable();
        contact.uid = 12;
        contact.nickname = "Twelve";
        IMContactDao.saveContact(contact);

        List<ConversationTable> all = ConversationDao.getAllConversations();
        assertEquals(Arrays.asList(13, 12, 11), accounts(all));
        assertEquals("Twelve", all.get(1).nickname);
        assertEquals(3, ConversationDao.getUnreadCount());

        LoginManager.getInstance().setLoginUser(null);
        assertTrue(ConversationDao.getAllConversations().isEmpty());
        assertEquals(0, ConversationDao.getUnreadCount());
    }

    @Test
    public void bulkDeletesSpareStickyConversationsAndTheSystemOneAndTakeTheirMessages() {
        ConversationTable oldest = conversation(ME, 21, 100, false, 0);
        message(oldest, "a", 1, false);
        conversation(ME, 10000, 150, false, 0);
        conversation(ME, 22, 200, false, 0);
        conversation(ME, 23, 300, false, 0);
        conversation(ME, 24, 50, true, 0);

        ConversationDao.deleteConversationsFromIndex(2);
        assertEquals(Arrays.asList(24, 23, 22, 10000), accounts(ConversationDao.getAllConversations()));
        assertEquals(0, IMessageDao.countByConversation(oldest.id));

        ConversationDao.deleteConversationsBefore(250);
        assertEquals(Arrays.asList(24, 23, 10000), accounts(ConversationDao.getAllConversations()));

        ConversationDao.deleteNonStickyConversations();
        assertEquals(Arrays.asList(24, 10000), accounts(ConversationDao.getAllConversations()));
    }

    @Test
    public void refreshTakesThePreviewFromTheLatestMessageAndClearsItWhenNoneIsLeft() {
        ConversationTable conversation = conversation(ME, 31, 100, false, 4);
        message(conversation, "older", 10, false);
        IMessageTable latest = message(conversation, "latest", 20, false);
        latest.isRecall = true;
        IMessageDao.saveMessage(latest);

        ConversationDao.refreshConversation(conversation.id);
        ConversationTable read = ConversationDao.getConversation(conversation.id);
        assertEquals("latest", read.content);
        assertEquals(2, read.msg_count);
        assertTrue(read.isRecall);
        assertEquals(4, read.unread_count);

        IMessageDao.deleteByConversationId(conversation.id);
        ConversationDao.refreshConversation(conversation.id);
        read = ConversationDao.getConversation(conversation.id);
        assertNull(read.content);
        assertEquals(0, read.unread_count);
        assertEquals(0, read.msg_count);
    }

    @Test
    public void messagesPageBackwardsInPagesOfTheNewestAndComeOldestFirst() {
        ConversationTable conversation = conversation(ME, 41, 100, false, 0);
        ConversationTable other = conversation(ME, 42, 100, false, 0);
        for (int i = 1; i <= 5; i++) {
            message(conversation, "m" + i, i * 10, false);
        }
        message(other, "elsewhere", 25, false);

        assertEquals(Arrays.asList("m3", "m4"), contents(IMessageDao.loadMessagesBefore(conversation.id, 2, 50)));
        assertEquals(Arrays.asList("m3", "m4", "m5"), contents(IMessageDao.loadMessagesAfter(conversation.id, 20)));
        assertEquals("m5", IMessageDao.getLatestMessage(conversation.id).content);
        assertEquals(5, IMessageDao.countByConversation(conversation.id));
        assertTrue(IMessageDao.existsMsgId("id-m1"));
        assertFalse(IMessageDao.existsMsgId("ID-M1"));
    }

    @Test
    public void readingAndTheirReadReceiptsAreSeparateFlags() {
        ConversationTable conversation = conversation(ME, 51, 100, false, 0);
        IMessageTable mine = message(conversation, "mine", 10, true);
        message(conversation, "theirs", 20, false);
        message(conversation, "theirs too", 30, false);

        assertEquals(2, IMessageDao.countUnread(conversation.id));
        IMessageDao.markConversationRead(conversation.id, true);
        assertTrue(IMessageDao.findByMsgId(mine.msgId).msgIsRead);
        assertFalse(IMessageDao.findByMsgId("id-theirs").msgIsRead);
        assertEquals(2, IMessageDao.countUnread(conversation.id));

        IMessageDao.markAllRead(conversation.id);
        assertEquals(0, IMessageDao.countUnread(conversation.id));
    }

    @Test
    public void searchMatchesContentCaseSensitivelyAndGroupsByConversation() {
        ConversationTable first = conversation(ME, 61, 300, false, 0);
        ConversationTable second = conversation(ME, 62, 200, false, 0);
        message(first, "see you at the Park", 10, false);
        message(first, "park later?", 20, false);
        message(second, "the Park is closed", 30, false);
        message(second, "nothing here", 40, false);

        assertEquals(Arrays.asList("see you at the Park"), contents(IMessageDao.searchMessages(first.id, "Park")));
        List<FullSearchIMessageModel> groups = IMessageDao.searchMessagesGrouped("Park");
        assertEquals(2, groups.size());
        assertEquals(61, groups.get(0).conversation.to_account);
        assertEquals(1, groups.get(0).iMessages.size());
        assertEquals("the Park is closed", groups.get(1).iMessages.get(0).content);
    }

    @Test
    public void aSentStatusFoundByPacketIdChargesTheMessageByThePayModel() {
        ConversationTable conversation = conversation(ME, 71, 100, false, 0);
        IMessageTable text = message(conversation, "paid", 10, true);
        text.packetId = "packet-a";
        IMessageDao.saveMessage(text);
        ConfigManager.getInstance().getConfig().setMsgCoinPrice(3);
        me.wallet.coinNum = 10;

        IMessageDao.updateStatus("packet-a", 0);
        assertEquals(0, IMessageDao.findByMsgId("id-paid").status);
        assertEquals(7, me.wallet.coinNum);

        me.wallet.coinNum = 2;
        IMessageDao.updateStatus("packet-a", 0);
        assertEquals(2, me.wallet.coinNum);

        me.chatPayModel = 1;
        StateHolder.getInstance().setCount(1);
        IMessageDao.updateStatus("packet-a", 0);
        assertEquals(0, StateHolder.getInstance().getCount());
        IMessageDao.updateStatus("packet-a", 3);
        assertEquals(3, IMessageDao.findByMsgId("id-paid").status);
        assertEquals(0, StateHolder.getInstance().getCount());
    }

    @Test
    public void noticesPageNewestFirstForTheSignedInUserAndAreMarkedReadTogether() {
        List<NoticeMessageTable> notices = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            notices.add(notice("n" + i, ME, i));
        }
        notices.add(notice("x", OTHER_USER, 99));
        NoticeMessageDao.saveMessages(notices);

        assertEquals(Arrays.asList("n3", "n2"), noticeIds(NoticeMessageDao.loadPage(1, 2)));
        assertEquals("n5", NoticeMessageDao.getLatestMessage().msgId);
        assertEquals(5, NoticeMessageDao.countUnreadMessages());
        assertTrue(NoticeMessageDao.existsMessage("x"));
        NoticeMessageDao.markAllRead();
        assertEquals(0, NoticeMessageDao.countUnreadMessages());
        LoginManager.getInstance().setLoginUser(user(OTHER_USER));
        assertEquals(1, NoticeMessageDao.countUnreadMessages());
    }

    @Test
    public void followsAndFriendsAreTheSignedInUsersOwn() {
        FollowModel followed = follow(81, "Anna", true);
        FollowDao.saveFollows(Arrays.asList(followed, follow(82, "Annabel", false), follow(83, "Bo", true)));
        assertTrue(FollowDao.isFollowing(81));
        assertFalse(FollowDao.isFollowing(82));
        assertEquals(2, FollowDao.getFollowCount());
        assertEquals(1, FollowDao.searchFollows("Ann").size());

        FriendModel friend = new FriendModel();
        friend.uid = 84;
        friend.nickname = "Cy";
        FriendModel gone = new FriendModel();
        gone.uid = 85;
        gone.nickname = "Cy";
        gone.isDelete = true;
        ContactRepository.saveFriends(Arrays.asList(friend, gone));
        assertEquals(1, ContactRepository.countContacts());
        assertNull(ContactRepository.findContact(85));
        assertEquals(1, ContactRepository.searchContacts("Cy").size());
        assertEquals(0, ContactRepository.searchContacts("C").size());
        ContactRepository.updateDeleteState(true);
        assertEquals(0, ContactRepository.countContacts());

        LoginManager.getInstance().setLoginUser(user(OTHER_USER));
        assertFalse(FollowDao.isFollowing(81));
        assertNull(ContactRepository.findContact(84));
    }

    @Test
    public void aBlockAndAConversationLineCountOnlyWhenTheyAreForMe() {
        BlacklistDao.insertBlacklists(Arrays.asList(block(ME, 91, true), block(ME, 92, false), block(OTHER_USER, 93, true)));
        assertTrue(BlacklistDao.isBlacklisted(91));
        assertFalse(BlacklistDao.isBlacklisted(92));
        assertFalse(BlacklistDao.isBlacklisted(93));

        IMConversationLineTable line = new IMConversationLineTable();
        line.sendUid = ME;
        line.receiveUid = 94;
        IMConversationLineTable theirs = new IMConversationLineTable();
        theirs.sendUid = 94;
        theirs.receiveUid = ME;
        IMConversationLineDao.saveLines(Arrays.asList(line, theirs));
        assertEquals(94, IMConversationLineDao.findLine(94).receiveUid);
        assertNull(IMConversationLineDao.findLine(ME));
    }

    @Test
    public void aSavedStickerPackComesBackWithItsStickersForTheToolbarAndCanBeRemoved() {
        StickerPacksTable pack = new StickerPacksTable();
        pack.id = 501;
        pack.iconUrl = "icon.webp";
        pack.stickers = new ArrayList<>();
        for (String title : new String[]{"wave", "nod"}) {
            StickersTable sticker = new StickersTable();
            sticker.title = title;
            sticker.uri = title + ".webp";
            pack.stickers.add(sticker);
        }
        BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).attach(pack);
        pack.sticker.addAll(pack.stickers);
        StickerPacksDao.saveStickerPack(pack);

        List<StickerPacksModel> models = StickerPacksDao.getStickerPackModels();
        assertEquals(1, models.size());
        assertEquals("icon.webp", models.get(0).iconUrl);
        assertEquals("nod.webp", models.get(0).stickers.get(1).stickerUri);
        assertTrue(StickerPacksDao.existsStickerPack(501));
        StickerPacksDao.deleteStickerPack(501);
        assertFalse(StickerPacksDao.existsStickerPack(501));
        assertEquals(0, StickerPacksDao.countStickerPacks());
    }

    @Test
    public void aDynamicBeingPublishedIsFoundByPublishIdAndItsPicturesCountedByState() {
        PublishDynamicTable dynamic = new PublishDynamicTable();
        dynamic.publish_id = "pub-1";
        PublishDynamicDao.savePublishDynamic(dynamic);
        for (int status : new int[]{0, 1, 1}) {
            PublishDynamicPictureTable picture = new PublishDynamicPictureTable();
            picture.status = status;
            picture.pathMd5 = "md5-" + status;
            picture.dynamic.setTarget(dynamic);
            PublishDynamicPictureDao.savePicture(picture);
        }

        PublishDynamicDao.updateStatus("pub-1", 2);
        PublishDynamicDao.updateStatus("PUB-1", 9);
        assertEquals(2, PublishDynamicDao.findById(dynamic.id).status);
        assertEquals(2, PublishDynamicPictureDao.countByStatus(1, dynamic.id));
        assertEquals(3, PublishDynamicPictureDao.getPicturesByDynamicId(dynamic.id).size());
        assertEquals(0, PublishDynamicPictureDao.findByPathMd5("md5-0").status);
    }

    private static UsersLoginModel user(int uid) {
        UsersLoginModel user = new UsersLoginModel();
        user.uid = uid;
        return user;
    }

    private static ConversationTable conversation(int owner, int toAccount, long sendTime, boolean sticky, long unread) {
        ConversationTable table = new ConversationTable();
        table.session_id = owner + "_" + toAccount;
        table.user_id = owner;
        table.to_account = toAccount;
        table.send_time = sendTime;
        table.is_sticky = sticky;
        table.unread_count = unread;
        ConversationDao.updateConversation(table);
        return table;
    }

    private static IMessageTable message(ConversationTable conversation, String content, long sendTime, boolean isSend) {
        IMessageTable message = new IMessageTable();
        message.msgId = "id-" + content;
        message.content = content;
        message.sendTime = sendTime;
        message.isSend = isSend;
        message.isRead = isSend;
        message.conversation.setTarget(conversation);
        IMessageDao.saveMessage(message);
        return message;
    }

    private static NoticeMessageTable notice(String msgId, int toUid, long createTime) {
        NoticeMessageTable notice = new NoticeMessageTable();
        notice.msgId = msgId;
        notice.toUid = toUid;
        notice.createTime = createTime;
        return notice;
    }

    private static FollowModel follow(int uid, String nickname, boolean isFollow) {
        FollowModel model = new FollowModel();
        model.uid = uid;
        model.nickname = nickname;
        model.isFollow = isFollow;
        return model;
    }

    private static BeBlacklistTable block(int ruid, int suid, boolean isBlack) {
        BeBlacklistTable table = new BeBlacklistTable();
        table.ruid = ruid;
        table.suid = suid;
        table.isBlack = isBlack;
        return table;
    }

    private static List<Integer> accounts(List<ConversationTable> tables) {
        List<Integer> accounts = new ArrayList<>();
        for (ConversationTable table : tables) {
            accounts.add(table.to_account);
        }
        return accounts;
    }

    private static List<String> contents(List<IMessageTable> messages) {
        List<String> contents = new ArrayList<>();
        for (IMessageTable message : messages) {
            contents.add(message.content);
        }
        return contents;
    }

    private static List<String> noticeIds(List<NoticeMessageTable> notices) {
        List<String> ids = new ArrayList<>();
        for (NoticeMessageTable notice : notices) {
            ids.add(notice.msgId);
        }
        return ids;
    }
}
