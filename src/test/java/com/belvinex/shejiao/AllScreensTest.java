package com.belvinex.shejiao;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.belvinex.shejiao.activity.*;
import com.belvinex.shejiao.model.*;
import com.belvinex.shejiao.net.*;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.payment.DynamicPublisher;
import testsupport.AppHarness;

/**
 * Every activity of the manifest, opened with the intent the app builds for it (the extras its
 * starters give, with data made in the stand-ins through the app's own requests), reaches RESUMED
 * with its content laid out; each is saved under target/screenshots/screen-NAME.png. Nothing in
 * the app starts SendRedPacketActivity, and the stand-in routes no order to in-page payment, which
 * PayWebViewActivity is for: they get the extras the app would give them. Not opened: QRCodePayActivity
 * (MemberTest.scanToPay opens it from a scan-to-pay order), the WeChat entries (WeChat starts them)
 * and the libraries' screens (the crop stand-in crops and returns at once; the picker and blankj
 * build their own intents).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AllScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, Intent> screens = new LinkedHashMap<>();

    @Test
    public void everyScreenOpensFromItsIntent() throws Exception {
        UsersLoginModel other = AppHarness.signUp("13500000002", "乙方");
        UsersLoginModel me = AppHarness.signUp("13500000001", "甲方");
        AppHarness.consented();
        File picture = picture();

        // a post with a picture and a place, published through the app's own publisher
        PoiModel poi = new PoiModel();
        poi.title = "西湖";
        poi.snippet = "杭州市西湖区";
        poi.cityName = "杭州";
        poi.latitude = 30.25;
        poi.longitude = 120.15;
        DynamicPublisher.getInstance().publishDynamic(List.of(picture.getAbsolutePath()), "湖边散步", poi, 1);
        DynamicModel post = null;
        for (int i = 0; i < 20 && post == null; i++) {
            List<DynamicModel> posts = reply(box -> new UsersDynamicListRequest() {
                @Override
                public void onPostExecute(List<DynamicModel> result) {
                    box.set(result);
                }
            }.request(me.uid, 0, 10));
            post = posts.isEmpty() ? null : posts.get(0);
            AppHarness.settle(200);
        }
        assertTrue("the post was published", post != null);
        int postId = post.id;
        DynamicCommentModel comment = reply(box -> new SendDynamicCommentRequest() {
            @Override
            public void onPostExecute(DynamicCommentModel result) {
                box.set(result);
            }
        }.request(postId, "好地方"));
        // the comment detail opens from a comment's replies
        reply(box -> new SendDynamicCommentReplyRequest2() {
            @Override
            public void onPostExecute(DynamicCommentReplyModel result) {
                box.set(result);
            }
        }.request(comment.id, "下次一起去", 0));
        List<DynamicCommentModel> comments = reply(box -> new DynamicCommentListRequest() {
            @Override
            public void onPostExecute(List<DynamicCommentModel> result) {
                box.set(result);
            }
        }.request(postId, 0, 10));
        HelpHomeModel help = reply(box -> new HelpHomeRequest() {
            @Override
            public void onPostExecute(HelpHomeModel result) {
                box.set(result);
            }
        }.request());
        List<MyProblemModel> problems = reply(box -> new AllMyProblemListRequest() {
            @Override
            public void onPostExecute(List<MyProblemModel> result) {
                box.set(result);
            }
        }.request());
        // a cover uploaded from the home page, as after cropping a picked photo
        ActivityController<MyHomeActivity> home = Robolectric.buildActivity(MyHomeActivity.class).setup();
        MyHomeActivity.uploadFromActivity(home.get(), picture.getAbsolutePath());
        AppHarness.waitUntil(() -> !android.text.TextUtils.isEmpty(account.LoginManager.getInstance().getLoginUser().frontCover), 10_000);
        home.pause().stop().destroy();
        List<CoverModel> covers = reply(box -> new CoverListRequest() {
            @Override
            public void onPostExecute(List<CoverModel> result) {
                box.set(result);
            }
        }.request(0, 20));
        List<com.belvinex.shejiao.db.table.StickerPacksTable> packs = reply(box -> new HotStickerPacksListRequest() {
            @Override
            public void onPostExecute(List<com.belvinex.shejiao.db.table.StickerPacksTable> result) {
                box.set(result);
            }
        }.request(0, 10));
        FeedbackModel sent = new FeedbackModel();
        sent.categoryId = 1;
        sent.content = "页面打不开";
        sent.contact = "13500000001";
        reply(box -> new FeedbackRequest() {
            @Override
            public void onPostExecute(Boolean result) {
                box.set(result);
            }
        }.request(sent));
        List<FeedbackModel> feedbacks = reply(box -> new MyFeedbackListRequest() {
            @Override
            public void onPostExecute(List<FeedbackModel> result) {
                box.set(result);
            }
        }.request());

        // a picture sent in a chat (paid with coins bought for it): the chat's image preview opens
        // from the message the chat shows
        PayOrderModel order = reply(box -> new PayOrderCreateRequest() {
            @Override
            public void onPostExecute(PayOrderModel result) {
                box.set(result);
            }
        }.request(1, "alipay", 1));
        AppHarness.servers().markOrderPaid(order.orderSn);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(context, ChatActivity.class).putExtra("to_account", other.uid)).setup();
        AppHarness.waitUntil(() -> account.LoginManager.getInstance().getLoginUser().wallet.coinNum > 0, 10_000);
        chat.get().sendImage(picture);
        AppHarness.settle(500);
        com.belvinex.shejiao.db.table.ConversationTable conversation = null;
        for (com.belvinex.shejiao.db.table.ConversationTable each : app.contacts.ConversationDao.getAllConversations()) {
            if (each.to_account == other.uid) conversation = each;
        }
        assertTrue("the chat has its conversation", conversation != null);
        List<com.belvinex.shejiao.db.table.IMessageTable> images = app.contacts.IMessageDao.getMessagesByType(conversation.id, 1);
        assertTrue("the picture is in the chat", !images.isEmpty());
        chat.get().openImagePreview(images.get(0));
        Intent imagePreview = org.robolectric.Shadows.shadowOf(chat.get()).getNextStartedActivity();
        chat.pause().stop().destroy();

        MapInfoModel place = new MapInfoModel();
        place.latitude = post.latitude;
        place.longitude = post.longitude;
        place.title = post.releaseAddressTitle;
        place.address = post.releaseAddress;
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(LocalMedia.generateLocalMedia(context, picture.getAbsolutePath())));
        ArrayList<PoiModel> pois = new ArrayList<>();
        pois.add(null);
        Bundle coverList = new Bundle();
        coverList.putParcelableArrayList("cover", new ArrayList<>(covers));

        // the home comes first, as after signing in: it syncs the lists other screens read
        screen(MainActivity.class);
        screen(AboutActivity.class);
        screen(AccountBindStatusActivity.class, "bind_social_type", 1);
        screen(AccountDestroyActivity.class);
        screen(AccountPhoneBindStatusActivity.class);
        screen(AccountPwdLoginActivity.class, "phone_zone", "86", "phone", "13500000001");
        screen(BalanceWithdrawActivity.class);
        screen(BlacklistActivity.class);
        screen(ChatActivity.class, "to_account", other.uid).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen(ChatSettingActivity.class, "to_account", other.uid);
        screens.put("ChatImagePreviewActivity", imagePreview);
        screen(FullChatIMessageSearchActivity.class, "conversation_id", conversation.id);
        screen(CitySelActivity.class);
        screen(CoinTopupActivity.class);
        screen(ContactTabsActivity.class, "tab_position", 0);
        screen(CoverListActivity.class);
        screen(CoverViewPagerPreviewActivity.class, "position", 0).putExtras(coverList);
        screen(DynamicDetailActivity.class, "dynamic", post);
        screen(DynamicCommentListActivity.class, "dynamic", post);
        screen(DynamicCommentDetailActivity.class, "dynamic_comment", comments.get(0));
        screen(DynamicPhotoViewPagerPreviewActivity.class, "dynamic", post, "position", 0);
        screen(EditJobsSelActivity.class);
        screen(EditMyAnswerActivity.class, "my_problem", problems.get(0));
        screen(EditNicknameActivity.class, "nickname", me.nickname);
        screen(EditSignatureActivity.class, "signature", "今天天气不错");
        screen(EditUsersInfoActivity.class);
        screen(EditUsersTagsSelActivity.class);
        screen(FeedbackActivity.class);
        screen(FeedbackMessageActivity.class, "id", feedbacks.get(0).id);
        screen(FullSearchActivity.class);
        screen(GiftIncomeWithdrawActivity.class);
        screen(HelpFeedbackActivity.class);
        screen(HelpCategoryProblemActivity.class, "id", help.helpCategorys.get(0).id, "title", help.helpCategorys.get(0).name);
        screen(HelpAnswerActivity.class, "problem", help.helpProblems.get(0));
        screen(HelpSearchActivity.class);
        screen(IdentityVerifiedCenterActivity.class);
        screen(LocationMapActivity.class, "location", place);
        screen(LoginActivity.class);
        screen(MemberCentreActivity.class);
        screen(ModifyPasswordActivity.class);
        screen(MyBalanceActivity.class);
        screen(MyCollectActivity.class);
        screen(MyFeedbackActivity.class);
        screen(MyGiftActivity.class);
        screen(MyHomeActivity.class);
        screen(MyProblemSelActivity.class);
        screen(MyStickerActivity.class);
        screen(MyWalletActivity.class);
        screen(NoticeMsgListActivity.class);
        screen(PayWebViewActivity.class, "extra_url", AppHarness.servers().url() + "/pay", "extra_title",
                context.getString(com.netc.ayhjy.R.string.coin_recharge), "deeplink_prefix", "");
        screen(PhoneLoginActivity.class, "phone", "");
        screen(PhotoViewPagerDeleteActivity.class, "position", 0, "picture_urls", picked);
        screen(PublishDynamicActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen(RecommendFollowActivity.class);
        screen(RecoverPwdActivity.class, "phone", "13500000001", "phone_zone", "86", "sms_code", "123456");
        screen(RegisterBindWechatActivity.class, "phone", "13500000003", "phone_zone", "86", "sms_code", "123456");
        screen(RegisterSubmitActivity.class, "phone", "13500000003", "phone_zone", "86", "sms_code", "123456");
        screen(SearchAddBooksActivity.class);
        screen(SearchAddMovieActivity.class);
        screen(SearchAddMusicActivity.class);
        screen(SecurityCenterActivity.class);
        screen(SendRedPacketActivity.class, "to_account", other.uid, "type", 0);
        screen(SettingActivity.class);
        screen(SettingNotifyActivity.class);
        screen(SettingPrivacyActivity.class);
        screen(ShareLocationActivity.class);
        screen(SharePoiSelActivity.class, "pois", pois);
        screen(SinglePhotoViewPreviewActivity.class, "url", app.constants.ImageUrlUtils.appendWebpFormatCopy(me.avatarUrl));
        screen(SmsCaptchaRequestActivity.class, "captcha_type", 3);
        screen(SmsCaptchaSubmitActivity.class, "captcha_type", 0, "phone", "13500000004", "phone_zone", "86");
        screen(StickerStoreHomeActivity.class);
        screen(StickerStoreListActivity.class);
        screen(StickerStoreDetailActivity.class, "sticker_packs_id", packs.get(0).id);
        screen(SuccessActivity.class, "title", context.getString(com.netc.ayhjy.R.string.iwant_feedback), "message", context.getString(com.netc.ayhjy.R.string.success_01));
        screen(TransactionHistoryActivity.class);
        screen(UsersHomeActivity.class, "uid", other.uid);
        screen(VisitorsActivity.class);

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Intent> entry : screens.entrySet()) {
            String problem = open(entry.getKey(), entry.getValue());
            if (problem != null) {
                failures.add(entry.getKey() + ": " + problem);
            }
        }

        // review mode: the session login at launch answers reviewStatus 1 and the launcher opens
        // the review-mode home
        AppHarness.servers().setReviewStatus(me.uid, 1);
        // the screens above started their own (MainActivity its password prompt); the launcher's is the next one
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent next = AppHarness.started(launcher, 10_000);
        if (next == null || !com.belvinex.channel.activity.MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            failures.add("LauncherActivity: started " + next + " in review mode");
        } else {
            String problem = open("ChannelMainActivity", next);
            if (problem != null) failures.add("ChannelMainActivity: " + problem);
        }
        AppHarness.servers().setReviewStatus(me.uid, 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private Intent screen(Class<? extends Activity> type, Object... extras) {
        Intent intent = new Intent(context, type);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
            else if (value instanceof String) intent.putExtra(key, (String) value);
            else if (value instanceof ArrayList) intent.putParcelableArrayListExtra(key, (ArrayList<? extends Parcelable>) value);
            else intent.putExtra(key, (Parcelable) value);
        }
        screens.put(type.getSimpleName(), intent);
        return intent;
    }

    /** Opens one screen; null when it reached RESUMED with its content laid out, else what went wrong. */
    private String open(String name, Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (Throwable e) {
            e.printStackTrace();
            return "threw " + e;
        }
        Activity activity = controller.get();
        try {
            AppHarness.settle(400);
            AppHarness.png(activity.getWindow().getDecorView(), "screen-" + name);
            if (activity.isFinishing()) return "finished";
            Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            if (state != Lifecycle.State.RESUMED) return "in state " + state;
            ViewGroup content = activity.findViewById(android.R.id.content);
            View root = content.getChildCount() == 0 ? null : content.getChildAt(0);
            if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return "nothing laid out";
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return "threw " + e;
        } finally {
            try {
                controller.pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that fails to close is reported by its own checks above
            }
        }
    }

    /** A picture on the device, as the gallery would hand it. */
    private File picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 130, 180));
        File file = new File(context.getCacheDir(), "lake.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Sends one of the app's requests and waits for its reply; a refusal fails the test. */
    @SuppressWarnings("unchecked")
    private static <T> T reply(java.util.function.Consumer<AtomicReference<Object>> send) {
        AtomicReference<Object> box = new AtomicReference<>();
        send.accept(box);
        AppHarness.waitUntil(() -> box.get() != null, 10_000);
        if (box.get() == null || box.get() instanceof ErrorResult) {
            throw new AssertionError("request refused: " + (box.get() == null ? "no reply" : ((ErrorResult) box.get()).msg));
        }
        return (T) box.get();
    }
}
