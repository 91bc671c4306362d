package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.DynamicDetailActivity;
import com.belvinex.shejiao.activity.MemberCentreActivity;
import com.belvinex.shejiao.activity.MyStickerActivity;
import com.belvinex.shejiao.activity.NoticeMsgListActivity;
import com.belvinex.shejiao.activity.StickerStoreDetailActivity;
import com.belvinex.shejiao.activity.StickerStoreHomeActivity;
import com.belvinex.shejiao.activity.StickerStoreListActivity;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.fragment.MainNavFragment_03;
import com.belvinex.shejiao.fragment.MainNavFragment_04;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.google.gson.JsonParser;
import com.netc.ayhjy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import account.SyncManager;
import app.contacts.NoticeMessageDao;
import app.contacts.StickerPacksDao;
import app.util2.PrefsHelper;
import testsupport.AppHarness;

/** The sticker store, my stickers and the chat's sticker panel; the notice list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerAndNoticeJobsTest {
    private ChatSession session;

    @After
    public void tearDown() {
        if (session != null) session.close();
    }

    @Test
    public void aPackAddedFromTheStoreIsInMyStickersAndTheChatToolbarAndItsStickerReachesThePeer() throws Exception {
        session = new ChatSession("13700000201", "13700000202");
        forgetStoredPacks();
        ChatActivity chat = session.openChat();
        chat.binding.toolbar.findViewById(R.id.menu_sticker).performClick();
        chat.binding.toolbar.getStickerToolbar().findViewById(R.id.add_sticker).performClick();
        StickerStoreHomeActivity home = (StickerStoreHomeActivity) session.next(chat);
        assertTrue(AppHarness.waitUntil(() -> !home.hotPacks.isEmpty(), 10_000));
        int position = freePackNotAdded(home.hotPacks);
        StickerPacksTable chosen = home.hotPacks.get(position);

        home.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        StickerStoreDetailActivity detail = (StickerStoreDetailActivity) session.next(home);
        assertTrue(AppHarness.waitUntil(() -> detail.pack != null, 10_000));
        assertEquals(chosen.name, detail.binding.title.getText().toString());
        detail.binding.addSticker.performClick();
        assertTrue(AppHarness.waitUntil(() -> StickerPacksDao.existsStickerPack(chosen.id), 10_000));
        assertFalse(detail.binding.addSticker.isEnabled());
        assertEquals(detail.getString(R.string.already_download), detail.binding.addSticker.getText().toString());

        shadowOf(home).clickMenuItem(R.id.setting);
        MyStickerActivity mine = (MyStickerActivity) session.next(home);
        assertTrue(mine.stickerPacks.stream().anyMatch(pack -> pack.id == chosen.id));

        // the chat's sticker panel has the pack: a sticker picked there goes to the peer
        List<StickerPacksModel> panel = chat.binding.toolbar.getStickerToolbar().packs;
        int page = -1;
        for (int i = 0; i < panel.size(); i++) if (panel.get(i).id == chosen.id) page = i;
        assertTrue("the toolbar shows the added pack", page >= 0);
        ViewPager pager = chat.binding.toolbar.getStickerToolbar().findViewById(R.id.viewpager);
        pager.setCurrentItem(page, false);
        AppHarness.settle(200);
        RecyclerView stickers = pageList(pager, page);
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();

        MsgData got = session.peer.next();
        assertEquals(3, got.imessage.msgType);
        assertEquals(panel.get(page).stickers.get(1).stickerUri, got.imessage.stickerUri);
        assertEquals(panel.get(page).stickers.get(1).title, got.imessage.content);
    }

    @Test
    public void theNewPacksListAddsAPackFromItsButtonAndSendsANonMemberToMembershipForAMembersPack() throws Exception {
        AppHarness.signUp("13700000211", "Carol");
        forgetStoredPacks();
        StickerStoreHomeActivity home = (StickerStoreHomeActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), StickerStoreHomeActivity.class));
        home.binding.newProducts.performClick();
        StickerStoreListActivity list = (StickerStoreListActivity) AppHarness.next(home);
        assertTrue(AppHarness.waitUntil(() -> !list.packs.isEmpty(), 10_000));
        AppHarness.settle(400);

        int members = -1;
        for (int i = 0; i < list.packs.size(); i++) if (list.packs.get(i).isMember) members = i;
        addButton(list, members).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MemberCentreActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(StickerPacksDao.existsStickerPack(list.packs.get(members).id));

        int free = freePackNotAdded(list.packs);
        StickerPacksTable pack = list.packs.get(free);
        addButton(list, free).performClick();
        assertTrue(AppHarness.waitUntil(() -> StickerPacksDao.existsStickerPack(pack.id), 10_000));
        assertEquals(list.getString(R.string.added), addButton(list, free).getText().toString());
        assertFalse(addButton(list, free).isEnabled());
    }

    @Test
    public void anAccountsFirstStickerSyncSavesThePackItAddedElsewhereThoughTheDefaultPackIsOnTheDeviceAlready() throws Exception {
        AppHarness.signUp("13700000241", "Erin");
        forgetStoredPacks();
        SyncManager.getInstance().syncStickers();
        assertTrue(AppHarness.waitUntil(() -> StickerPacksDao.existsStickerPack(1), 10_000));

        UsersLoginModel dave = AppHarness.signUp("13700000242", "Dave");
        ChatSession.call(dave.sessionId, "/v2/sticke/packs/add", "id=2");
        SyncManager.getInstance().syncStickers();

        assertTrue("the pack added elsewhere is saved", AppHarness.waitUntil(() -> StickerPacksDao.existsStickerPack(2), 10_000));
        assertTrue(PrefsHelper.getLong2(RuntimeEnvironment.getApplication(), "syn_sticker_time_" + dave.uid) > 0);
    }

    @Test
    public void aCommentOnTheUsersPostComesAsANoticeListedFirstThatOpensThePost() throws Exception {
        session = new ChatSession("13700000221", "13700000222");
        MainNavFragment_03 tab = session.conversationTab();
        String post = ChatSession.call(session.me.sessionId, "/dynamic/add/img", "publishId=p221&content=Sunset&pictures=%5B%5D&type=0");
        int postId = JsonParser.parseString(post).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        session.peer.call("/dynamic/comment/add", "dynamicId=" + postId + "&content=Nice%20view");

        assertTrue(AppHarness.waitUntil(() -> NoticeMessageDao.countUnreadMessages() == 1, 10_000));
        AppHarness.settle(200);
        TextView preview = tab.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content);
        assertTrue(preview.getText().toString(), preview.getText().toString().contains("Bob 评论了你的动态"));
        int messagesItem = session.main.bottomNavigation.getMenu().getItem(session.main.messageItemIndex).getItemId();
        assertEquals(1, session.main.bottomNavigation.getBadge(messagesItem).getNumber());

        tab.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        NoticeMsgListActivity list = (NoticeMsgListActivity) session.next(session.main);
        assertEquals("Nice view", list.messages.get(0).content);
        assertEquals(0, NoticeMessageDao.countUnreadMessages());
        assertTrue(AppHarness.waitUntil(() -> !session.main.bottomNavigation.getBadge(messagesItem).isVisible(), 5_000));

        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(postId, detail.getIntExtra("dynamic_id", 0));
    }

    @Test
    public void aLikeAndAFollowFromAnotherAccountAreListedAsNoticesAndUpdateTheFanAndFriendCounts() throws Exception {
        UsersLoginModel carol = AppHarness.signUp("13700000231", "Carol");
        session = new ChatSession("13700000232", "13700000233");
        String post = ChatSession.call(session.me.sessionId, "/dynamic/add/img", "publishId=p232&content=Dawn&pictures=%5B%5D&type=0");
        int postId = JsonParser.parseString(post).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        ChatSession.follow(carol.uid);
        session.main.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_04);
        AppHarness.settle(200);
        MainNavFragment_04 mine = (MainNavFragment_04) session.main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainNavFragment_04).findFirst().get();
        String friends = String.valueOf(Integer.parseInt(mine.binding.friendNum.getText().toString()) + 1);

        ChatSession.call(carol.sessionId, "/dynamic/praise", "dynamicId=" + postId);
        ChatSession.call(carol.sessionId, "/users/follow", "uid=" + session.me.uid);
        // Bob and now Carol follow the user, and Carol, followed back, is a friend
        assertTrue(AppHarness.waitUntil(() -> NoticeMessageDao.countUnreadMessages() == 2 && "2".equals(mine.binding.followedNum.getText().toString())
                && friends.equals(mine.binding.friendNum.getText().toString()), 10_000));

        session.conversationTab().binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        NoticeMsgListActivity list = (NoticeMsgListActivity) session.next(session.main);
        assertEquals(3, list.messages.size());
        for (int i = 0; i < 2; i++) {
            NoticeMessageTable notice = list.messages.get(i);
            assertEquals(carol.uid, notice.fromUid);
            assertEquals(notice.msgType == 3 ? "关注了你" : "赞了你的动态", notice.content);
            // a follow is answered with its follow button, a like opens the post
            assertEquals(notice.msgType == 3, list.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.follow_btn) != null);
            assertEquals(notice.msgType == 3 ? 0 : postId, notice.dynamicId);
        }
    }

    /** The packs are stored for the device, not the account: each test starts as a fresh install. */
    private static void forgetStoredPacks() {
        for (StickerPacksTable pack : StickerPacksDao.getAllStickerPacks()) StickerPacksDao.deleteStickerPack(pack.id);
    }

    /** The first pack of the list that anyone may add and that is not stored yet. */
    private static int freePackNotAdded(List<StickerPacksTable> packs) {
        for (int i = 0; i < packs.size(); i++) {
            if (!packs.get(i).isMember && !StickerPacksDao.existsStickerPack(packs.get(i).id)) return i;
        }
        throw new AssertionError("no free pack left to add");
    }

    private static Button addButton(StickerStoreListActivity list, int position) {
        return list.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.add_sticker);
    }

    /** The sticker grid of the pager's page. */
    private static RecyclerView pageList(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() != null && list.getLeft() == pager.getScrollX()) return list;
        }
        throw new AssertionError("no sticker page " + page);
    }
}
