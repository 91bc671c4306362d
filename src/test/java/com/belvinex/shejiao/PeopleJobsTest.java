package com.belvinex.shejiao;

import static com.belvinex.shejiao.JobSteps.clickRow;
import static com.belvinex.shejiao.JobSteps.follow;
import static com.belvinex.shejiao.JobSteps.fragment;
import static com.belvinex.shejiao.JobSteps.intent;
import static com.belvinex.shejiao.JobSteps.post;
import static com.belvinex.shejiao.JobSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.activity.BlacklistActivity;
import com.belvinex.shejiao.activity.ContactTabsActivity;
import com.belvinex.shejiao.activity.MainActivity;
import com.belvinex.shejiao.activity.RecommendFollowActivity;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.activity.VisitorsActivity;
import com.belvinex.shejiao.dialog.GiftStoreBottomSheetDialog;
import com.belvinex.shejiao.fragment.BottomSheetDialogListFragment;
import com.belvinex.shejiao.fragment.MainNavFragment_02;
import com.belvinex.shejiao.fragment.MainNavFragment_02_01;
import com.belvinex.shejiao.fragment.MainNavFragment_02_02;
import com.belvinex.shejiao.fragment.UsersHomeFragment_01;
import com.belvinex.shejiao.fragment.UsersHomeFragment_02;
import com.belvinex.shejiao.model.LocationModel;
import com.belvinex.shejiao.model.UsersLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LocationHelper;
import testsupport.AppHarness;

/** People: recommended and same-city users, follows, contact lists, visitors, the blacklist, a user's home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleJobsTest {

    /** A location fix in the city, handed to the app as its locator hands one over. */
    static void locatedIn(String city) {
        LocationModel fix = new LocationModel();
        fix.latitude = 30.27;
        fix.longitude = 120.15;
        fix.city = city;
        fix.time = System.currentTimeMillis();
        LocationHelper.getInstance().onLocation(fix);
        AppHarness.settle(500);
    }

    static UsersHomeActivity openHome(int uid) throws Exception {
        UsersHomeActivity home = (UsersHomeActivity) AppHarness.open(intent(UsersHomeActivity.class).putExtra("uid", uid));
        assertTrue(AppHarness.waitUntil(() -> home.user != null && home.coordinatorLayout.getVisibility() == View.VISIBLE, 5000));
        return home;
    }

    @Test
    public void recommendedAndSameCityUsers() throws Exception {
        UsersLoginModel neighbor = AppHarness.signUp("13900000201", "Neighbor201");
        post("neighbor post");
        locatedIn("Testcity201");
        AppHarness.signUp("13900000202", "Seeker202");
        locatedIn("Testcity201");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        MainNavFragment_02 people = fragment(main.getSupportFragmentManager(), MainNavFragment_02.class);
        MainNavFragment_02_01 recommended = fragment(main.getSupportFragmentManager(), MainNavFragment_02_01.class);
        assertTrue(AppHarness.waitUntil(() -> texts(recommended.binding.recyclerView).contains("Neighbor201"), 5000));
        AppHarness.png(main.getWindow().getDecorView(), "people-recommended");

        people.binding.viewPager.setCurrentItem(1);
        MainNavFragment_02_02 sameCity = fragment(main.getSupportFragmentManager(), MainNavFragment_02_02.class);
        assertTrue(AppHarness.waitUntil(() -> texts(sameCity.binding.recyclerView).contains("Neighbor201"), 5000));
        assertFalse(texts(sameCity.binding.recyclerView).contains("Author101"));
        AppHarness.png(main.getWindow().getDecorView(), "people-same-city");

        assertTrue(clickRow(sameCity.binding.recyclerView, "Neighbor201"));
        // As on a device, the user arrives before the home's first layout creates its tabs.
        ActivityController<UsersHomeActivity> opening = Robolectric.buildActivity(UsersHomeActivity.class, AppHarness.started(main, 1000)).create();
        UsersHomeActivity home = opening.get();
        assertTrue(AppHarness.waitUntil(() -> home.user != null && "Neighbor201".equals(home.user.nickname), 5000));
        opening.start().resume().visible();
        AppHarness.settle(300);
        // Both tabs show that user, and its gift area opens the gift store.
        UsersHomeFragment_01 profile = fragment(home.getSupportFragmentManager(), UsersHomeFragment_01.class);
        UsersHomeFragment_02 posts = fragment(home.getSupportFragmentManager(), UsersHomeFragment_02.class);
        assertTrue(AppHarness.waitUntil(() -> texts(posts.binding.recyclerView).contains("neighbor post"), 5000));
        assertTrue(texts(profile.binding.uidItemView).contains(String.valueOf(neighbor.uid)));
        profile.binding.giftLay.performClick();
        AppHarness.settle(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftStoreBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followFromRecommendationsAndUnfollowFromHome() throws Exception {
        UsersLoginModel star = AppHarness.signUp("13900000211", "Star211");
        post("star post");
        AppHarness.signUp("13900000212", "Fan212");

        RecommendFollowActivity recommend = (RecommendFollowActivity) AppHarness.open(intent(RecommendFollowActivity.class));
        assertTrue(AppHarness.waitUntil(() -> texts(recommend.binding.recyclerView).contains("Star211"), 5000));
        for (int i = 0; i < recommend.binding.recyclerView.getChildCount(); i++) {
            View row = recommend.binding.recyclerView.getChildAt(i);
            if (texts(row).contains("Star211")) row.findViewById(R.id.follow_btn).performClick();
        }
        assertTrue(AppHarness.waitUntil(() -> recommend.userList.stream().anyMatch(u -> u.uid == star.uid && u.isFollow), 5000));
        AppHarness.png(recommend.getWindow().getDecorView(), "recommend-follow");

        UsersHomeActivity home = openHome(star.uid);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Star211"));
        assertTrue(AppHarness.waitUntil(() -> texts(home.getWindow().getDecorView()).contains("star post"), 5000));
        assertEquals(home.getString(R.string.is_follow), home.binding.includeUserInfo.followBtn.getText().toString());
        AppHarness.png(home.getWindow().getDecorView(), "users-home");

        home.binding.includeUserInfo.followBtn.performClick();
        assertTrue(AppHarness.waitUntil(() -> home.getString(R.string.follow).equals(home.binding.includeUserInfo.followBtn.getText().toString()), 5000));
    }

    @Test
    public void contactListsShowFollowsFansAndFriends() throws Exception {
        UsersLoginModel friend = AppHarness.signUp("13900000221", "Friend221");
        UsersLoginModel fan = AppHarness.signUp("13900000222", "Fan222");
        UsersLoginModel me = AppHarness.signUp("13900000223", "Me223");
        follow(friend.uid);
        AppHarness.signInBySms("13900000221");
        follow(me.uid);
        AppHarness.signInBySms("13900000222");
        follow(me.uid);
        AppHarness.signInBySms("13900000223");

        ContactTabsActivity contacts = (ContactTabsActivity) AppHarness.open(intent(ContactTabsActivity.class).putExtra("tab_position", 2));
        assertTrue(AppHarness.waitUntil(() -> {
            String shown = texts(contacts.getWindow().getDecorView());
            return shown.contains("Fan222") && shown.contains("Friend221");
        }, 5000));
        AppHarness.png(contacts.getWindow().getDecorView(), "contacts-fans");
        contacts.binding.viewPager.setCurrentItem(0);
        AppHarness.settle(500);
        com.belvinex.shejiao.fragment.FriendListFragment friends = fragment(contacts.getSupportFragmentManager(), com.belvinex.shejiao.fragment.FriendListFragment.class);
        assertTrue(AppHarness.waitUntil(() -> texts(friends.binding.recyclerView).contains("Friend221"), 5000));
        assertFalse(texts(friends.binding.recyclerView).contains("Fan222"));
        com.belvinex.shejiao.fragment.FollowListFragment follows = fragment(contacts.getSupportFragmentManager(), com.belvinex.shejiao.fragment.FollowListFragment.class);
        assertTrue(AppHarness.waitUntil(() -> texts(follows.binding.recyclerView).contains("Friend221"), 5000));
        assertFalse(texts(follows.binding.recyclerView).contains("Fan222"));

        follow(friend.uid);
        contacts.binding.viewPager.setCurrentItem(1);
        AppHarness.settle(300);
        pullToRefresh(follows.binding.refreshLayout);
        assertTrue("the unfollowed user leaves the list", AppHarness.waitUntil(() -> !texts(follows.binding.recyclerView).contains("Friend221"), 5000));
        assertTrue(follows.adapter.getData().isEmpty());
    }

    /** Drags the list down from its top and lets go, as a finger pulls to refresh. */
    static void pullToRefresh(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y <= 900; y += 40) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /** Buys a month of membership through the app's order request, paid as the payment platform would. */
    static void becomeMember() throws Exception {
        java.util.concurrent.atomic.AtomicReference<com.belvinex.shejiao.model.PayOrderModel> order = new java.util.concurrent.atomic.AtomicReference<>();
        new com.belvinex.shejiao.net.PayOrderCreateRequest() {
            @Override
            public void onPostExecute(com.belvinex.shejiao.model.PayOrderModel result) {
                order.set(result);
            }
        }.request(1, "alipay", 0);
        assertTrue(AppHarness.waitUntil(() -> order.get() != null, 5000));
        assertTrue(AppHarness.servers().markOrderPaid(order.get().orderSn));
    }

    @Test
    public void visitorsSeeWhoCameOnlyAsMembers() throws Exception {
        UsersLoginModel host = AppHarness.signUp("13900000231", "Host231");
        for (String guest : new String[]{"232", "233", "234"}) {
            AppHarness.signUp("13900000" + guest, "Guest" + guest);
            openHome(host.uid);
            AppHarness.settle(500);
        }

        AppHarness.signInBySms("13900000231");
        VisitorsActivity visitors = (VisitorsActivity) AppHarness.open(intent(VisitorsActivity.class));
        String count = visitors.getString(R.string.visitors_num_format, "3");
        assertTrue(AppHarness.waitUntil(() -> texts(visitors.binding.getRoot()).contains(count), 5000));
        // a non-member sees the count and the first three visitors' avatars, not who they are
        assertEquals(View.VISIBLE, visitors.binding.avatarLay.getVisibility());
        assertFalse(texts(visitors.binding.recyclerView).contains("Guest232"));
        AppHarness.png(visitors.getWindow().getDecorView(), "visitors-not-member");

        becomeMember();
        VisitorsActivity asMember = (VisitorsActivity) AppHarness.open(intent(VisitorsActivity.class));
        assertTrue(AppHarness.waitUntil(() -> texts(asMember.binding.recyclerView).contains("Guest232"), 5000));
        AppHarness.png(asMember.getWindow().getDecorView(), "visitors");
    }

    @Test
    public void aPhoneNumberBoughtOnAUsersHomeShowsInFullAndCostsItsCoins() throws Exception {
        UsersLoginModel owner = AppHarness.signUp("13900000251", "Owner251");
        AppHarness.signUp("13900000252", "Buyer252");
        com.belvinex.shejiao.money.Payments.buyCoins(AppHarness.servers());
        UsersHomeActivity home = openHome(owner.uid);
        UsersHomeFragment_01 profile = fragment(home.getSupportFragmentManager(), UsersHomeFragment_01.class);
        assertTrue(AppHarness.waitUntil(() -> "139****0251".equals(profile.binding.phoneNumber.getText().toString()), 5000));
        assertEquals(View.VISIBLE, profile.binding.readPhoneLay.getVisibility());

        profile.binding.readPhoneNumberButtonLay.performClick();
        ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> "13900000251".equals(profile.binding.phoneNumber.getText().toString()), 5000));
        assertEquals(View.GONE, profile.binding.readPhoneNumberButtonLay.getVisibility());
        assertEquals(980 - 100, account.LoginManager.getInstance().getLoginUser().wallet.coinNum);
    }

    @Test
    public void blacklistAddAndRemove() throws Exception {
        UsersLoginModel pest = AppHarness.signUp("13900000241", "Pest241");
        AppHarness.signUp("13900000242", "Me242");
        UsersHomeActivity home = openHome(pest.uid);

        shadowOf(home).clickMenuItem(R.id.more);
        AppHarness.settle(300);
        BottomSheetDialogListFragment more = (BottomSheetDialogListFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(clickRow(more.binding.recyclerView, "Pest241"));
        ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.showedToast(home.getString(R.string.add_blacklist_success)), 5000));

        BlacklistActivity blacklist = (BlacklistActivity) AppHarness.open(intent(BlacklistActivity.class));
        assertTrue(AppHarness.waitUntil(() -> texts(blacklist.binding.recyclerView).contains("Pest241"), 5000));
        AppHarness.png(blacklist.getWindow().getDecorView(), "blacklist");
        blacklist.binding.recyclerView.getChildAt(0).performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 1, 1);
        AppHarness.settle(500);
        assertFalse(texts(blacklist.binding.recyclerView).contains("Pest241"));

        BlacklistActivity again = (BlacklistActivity) AppHarness.open(intent(BlacklistActivity.class));
        AppHarness.settle(1000);
        assertFalse(texts(again.binding.recyclerView).contains("Pest241"));
    }
}
