package com.belvinex.shejiao;

import static com.belvinex.shejiao.JobSteps.follow;
import static com.belvinex.shejiao.JobSteps.fragment;
import static com.belvinex.shejiao.JobSteps.post;
import static com.belvinex.shejiao.JobSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvinex.shejiao.activity.DynamicCommentDetailActivity;
import com.belvinex.shejiao.activity.DynamicCommentListActivity;
import com.belvinex.shejiao.activity.DynamicDetailActivity;
import com.belvinex.shejiao.activity.MainActivity;
import com.belvinex.shejiao.activity.MyCollectActivity;
import com.belvinex.shejiao.activity.PublishDynamicActivity;
import com.belvinex.shejiao.activity.RecommendFollowActivity;
import com.belvinex.shejiao.fragment.MainNavFragment_01;
import com.belvinex.shejiao.fragment.MainNavFragment_01_01;
import com.belvinex.shejiao.fragment.MainNavFragment_01_02;
import com.belvinex.shejiao.fragment.MainNavFragment_01_03;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.UsersLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppHarness;

/** The feed: its tabs, publishing, a post's detail with comments, likes, collects, deletion and reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedJobsTest {

    static MainActivity openMain() throws Exception {
        return (MainActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void feedTabsShowPosts() throws Exception {
        AppHarness.signUp("13900000103", "Newcomer103");
        UsersLoginModel author = AppHarness.signUp("13900000101", "Author101");
        post("hello from the newest tab");
        AppHarness.signUp("13900000102", "Reader102");
        follow(author.uid);

        MainActivity main = openMain();
        main.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_02);
        AppHarness.settle(500);
        MainNavFragment_01 feed = fragment(main.getSupportFragmentManager(), MainNavFragment_01.class);
        feed.binding.viewPager.setCurrentItem(2);
        MainNavFragment_01_03 newest = fragment(main.getSupportFragmentManager(), MainNavFragment_01_03.class);
        assertTrue(AppHarness.waitUntil(() -> texts(newest.binding.recyclerView).contains("hello from the newest tab"), 5000));
        assertTrue(texts(newest.binding.recyclerView).contains("Author101"));
        // the newest posts hold a row of users to follow; its "more" opens the whole list
        int row = 0;
        while (newest.dynamicAdapter.getItem(row).multiType != 1) row++;
        View users = newest.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        assertTrue(texts(users).contains("Newcomer103"));
        users.findViewById(R.id.more).performClick();
        assertEquals(RecommendFollowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        feed.binding.viewPager.setCurrentItem(0);
        MainNavFragment_01_01 followed = fragment(main.getSupportFragmentManager(), MainNavFragment_01_01.class);
        assertTrue(AppHarness.waitUntil(() -> texts(followed.binding.recyclerView1).contains("hello from the newest tab"), 5000));
        AppHarness.png(main.getWindow().getDecorView(), "feed-followed");
    }

    @Test
    public void publishPostWithPicture() throws Exception {
        AppHarness.signUp("13900000111", "Poster111");
        MainActivity main = openMain();
        main.binding.fab.performClick();
        PublishDynamicActivity publish = (PublishDynamicActivity) AppHarness.next(main);
        publish.binding.feedInput.setText("my first picture");
        shadowOf(publish).clickMenuItem(R.id.publish);
        assertEquals(publish.getString(R.string.sel_image_tips), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
        publish.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());

        java.io.File picture = new java.io.File(publish.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent();
        picked.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(picture)));
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        AppHarness.settle(300);
        assertEquals(1, publish.getMediaCount());
        AppHarness.png(publish.getWindow().getDecorView(), "publish-01");

        shadowOf(publish).clickMenuItem(R.id.publish);
        MainNavFragment_01_02 recommend = fragment(main.getSupportFragmentManager(), MainNavFragment_01_02.class);
        assertTrue(AppHarness.waitUntil(() -> recommend != null && texts(recommend.binding.recyclerView).contains("my first picture"), 15000));
        assertTrue(publish.isFinishing());
        AppHarness.png(main.getWindow().getDecorView(), "publish-02");
    }

    @Test
    public void theLastPictureSlotTakesTheSinglePictureThePickerHandsBack() throws Exception {
        AppHarness.signUp("13900000112", "Poster112");
        PublishDynamicActivity publish = (PublishDynamicActivity) AppHarness.open(JobSteps.intent(PublishDynamicActivity.class));
        android.net.Uri picture = ProfileJobsTest.picture(publish, "slot.png", android.graphics.Color.GREEN);
        android.content.ClipData pictures = android.content.ClipData.newRawUri("", picture);
        for (int i = 1; i < 8; i++) pictures.addItem(new android.content.ClipData.Item(picture));
        Intent eight = new Intent();
        eight.setClipData(pictures);
        publish.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, eight);
        AppHarness.settle(300);
        assertEquals(8, publish.getMediaCount());

        publish.binding.recyclerView.findViewHolderForAdapterPosition(8).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult last = shadowOf(publish).getNextStartedActivityForResult();
        assertTrue(!last.intent.hasExtra(android.provider.MediaStore.EXTRA_PICK_IMAGES_MAX));
        shadowOf(publish).receiveResult(last.intent, Activity.RESULT_OK, new Intent().setData(picture));
        AppHarness.settle(300);
        assertEquals(9, publish.getMediaCount());
    }

    @Test
    public void aDamagedPictureIsReportedWhenPublishing() throws Exception {
        AppHarness.signUp("13900000113", "Poster113");
        PublishDynamicActivity publish = (PublishDynamicActivity) AppHarness.open(JobSteps.intent(PublishDynamicActivity.class));
        android.net.Uri picture = ProfileJobsTest.picture(publish, "damaged.png", android.graphics.Color.BLUE);
        publish.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        AppHarness.settle(300);
        assertEquals(1, publish.getMediaCount());

        // the file on the phone is damaged: no picture can be read from its bytes
        java.nio.file.Files.write(new java.io.File(picture.getPath()).toPath(), new byte[200 * 1024]);
        shadowOf(publish).clickMenuItem(R.id.publish);
        assertTrue(AppHarness.waitUntil(() -> publish.getString(R.string.image_process_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(!publish.isFinishing());
    }

    static DynamicDetailActivity openDetail(int postId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", postId);
        DynamicDetailActivity detail = (DynamicDetailActivity) AppHarness.open(intent);
        assertTrue(AppHarness.waitUntil(() -> detail.dynamic != null && detail.binding.rootLay.getVisibility() == View.VISIBLE, 5000));
        return detail;
    }

    static void send(com.belvinex.library.chattoolbar.CommentToolBar bar, String text) {
        bar.editText.setText(text);
        bar.sendIcon.performClick();
    }

    @Test
    public void commentAndReplyOnPost() throws Exception {
        AppHarness.signUp("13900000121", "Author121");
        DynamicModel post = post("a post to talk about");
        AppHarness.signUp("13900000122", "Reader122");
        DynamicDetailActivity detail = openDetail(post.id);
        assertTrue(texts(detail.binding.getRoot()).contains("a post to talk about"));

        send(detail.binding.commentToolBar, "first comment");
        assertTrue(AppHarness.waitUntil(() -> texts(detail.binding.commentRecyclerView).contains("first comment"), 5000));

        // tapping the comment answers it
        detail.binding.commentRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        send(detail.binding.commentToolBar, "a reply");
        assertTrue(AppHarness.waitUntil(() -> texts(detail.binding.commentRecyclerView).contains("Reader122: a reply"), 5000));
        AppHarness.png(detail.getWindow().getDecorView(), "detail-comments");

        // the replies open the comment's own page, where more replies go
        detail.binding.commentRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_lay).performClick();
        DynamicCommentDetailActivity thread = (DynamicCommentDetailActivity) AppHarness.next(detail);
        assertTrue(AppHarness.waitUntil(() -> texts(thread.binding.recyclerView).contains("a reply"), 5000));
        assertTrue(texts(thread.binding.recyclerView).contains("first comment"));
        send(thread.binding.commentToolBar, "one more");
        assertTrue(AppHarness.waitUntil(() -> texts(thread.binding.recyclerView).contains("one more"), 5000));
        AppHarness.png(thread.getWindow().getDecorView(), "detail-thread");
    }

    @Test
    public void commentFromTheCommentsList() throws Exception {
        AppHarness.signUp("13900000161", "Author161");
        DynamicModel post = post("pictures worth a word");
        AppHarness.signUp("13900000162", "Reader162");
        DynamicDetailActivity detail = openDetail(post.id);
        send(detail.binding.commentToolBar, "seen in the detail");
        assertTrue(AppHarness.waitUntil(() -> texts(detail.binding.commentRecyclerView).contains("seen in the detail"), 5000));

        // the photo preview's comment button opens the comments list with the post
        DynamicCommentListActivity list = (DynamicCommentListActivity) AppHarness.open(JobSteps.intent(DynamicCommentListActivity.class).putExtra("dynamic", detail.dynamic));
        assertTrue(AppHarness.waitUntil(() -> texts(list.binding.recyclerView).contains("seen in the detail"), 5000));
        send(list.binding.commentToolBar, "and in the list");
        assertTrue(AppHarness.waitUntil(() -> texts(list.binding.recyclerView).contains("and in the list"), 5000));
        // the detail screen hears of it too
        assertTrue(AppHarness.waitUntil(() -> texts(detail.binding.commentRecyclerView).contains("and in the list"), 5000));
        // tapping a comment there answers it
        assertTrue(JobSteps.clickRow(list.binding.recyclerView, "seen in the detail"));
        send(list.binding.commentToolBar, "answered from the list");
        assertTrue(AppHarness.waitUntil(() -> texts(detail.binding.commentRecyclerView).contains("Reader162: answered from the list"), 5000));
        AppHarness.png(list.getWindow().getDecorView(), "comment-list");
    }

    @Test
    public void likeAndCollectPost() throws Exception {
        AppHarness.signUp("13900000131", "Author131");
        DynamicModel post = post("worth keeping");
        AppHarness.signUp("13900000132", "Reader132");
        DynamicDetailActivity detail = openDetail(post.id);

        detail.binding.includeFooter.praiseButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> detail.dynamic.isPraise && detail.binding.includeFooter.praiseButton.isEnabled(), 5000));
        assertTrue(detail.binding.includeFooter.praiseButton.getLiked());
        assertEquals(1, detail.dynamic.praiseNum);
        assertEquals("1", texts(detail.binding.includeFooter.praiseButton).trim());

        detail.binding.includeFooter.collectButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> detail.dynamic.isCollect, 5000));

        Activity collected = AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        assertTrue(AppHarness.waitUntil(() -> texts(collected.getWindow().getDecorView()).contains("worth keeping"), 5000));
        AppHarness.png(collected.getWindow().getDecorView(), "collect-list");
    }

    @Test
    public void deleteOwnPost() throws Exception {
        AppHarness.signUp("13900000141", "Author141");
        DynamicModel post = post("soon gone");
        DynamicDetailActivity detail = openDetail(post.id);

        shadowOf(detail).clickMenuItem(R.id.delete);
        com.belvinex.library.ui.dialog.OKBottomDialog confirm = (com.belvinex.library.ui.dialog.OKBottomDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.binding.okButton.performClick();
        assertTrue(AppHarness.waitUntil(detail::isFinishing, 5000));

        DynamicDetailActivity again = (DynamicDetailActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamic_id", post.id));
        assertTrue(AppHarness.waitUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("动态不存在"), 5000));
        assertEquals(null, again.dynamic);
    }

    @Test
    public void reportPost() throws Exception {
        AppHarness.signUp("13900000151", "Author151");
        DynamicModel post = post("not nice");
        AppHarness.signUp("13900000152", "Reader152");
        DynamicDetailActivity detail = openDetail(post.id);

        shadowOf(detail).clickMenuItem(R.id.report);
        assertTrue(AppHarness.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog") != null, 5000));
        ReportBottomSheetDialogFragment sheet = (ReportBottomSheetDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        AppHarness.settle(200);
        assertTrue(!sheet.binding.send.isEnabled());
        sheet.binding.report1.getChildAt(0).performClick();
        if (sheet.binding.report2Lay.getVisibility() == View.VISIBLE) sheet.binding.report2.getChildAt(0).performClick();
        AppHarness.png(sheet.getDialog().getWindow().getDecorView(), "report-sheet");
        sheet.binding.send.performClick();
        assertTrue(AppHarness.waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast(detail.getString(R.string.report_success)), 5000));
    }
}
