package com.belvinex.shejiao.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvinex.shejiao.activity.FeedbackActivity;
import com.belvinex.shejiao.activity.FeedbackMessageActivity;
import com.belvinex.shejiao.activity.HelpFeedbackActivity;
import com.belvinex.shejiao.activity.MyFeedbackActivity;
import com.belvinex.shejiao.activity.PhotoViewPagerDeleteActivity;
import com.belvinex.shejiao.activity.SuccessActivity;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.UsersLoginModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;
import testsupport.AppHarness;

/** Feedback: submitted with pictures uploaded to the object store, listed, and talked over with support. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest {

    @Test
    public void feedbackWithPictures() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel me = AppHarness.signUp("13600000111", "Reporter");
        HelpFeedbackActivity home = (HelpFeedbackActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), HelpFeedbackActivity.class));
        home.binding.feedback.performClick();
        FeedbackActivity form = (FeedbackActivity) AppHarness.next(home);
        assertTrue(AppHarness.waitUntil(() -> !form.categories.isEmpty(), 5000));

        form.binding.content.setText("short");
        form.binding.feedback.performClick();
        assertEquals("Please enter at least 6 characters", ShadowToast.getTextOfLatestToast());

        // the add slot opens the system's photo picker; it hands back two pictures
        form.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("android.provider.action.PICK_IMAGES", pick.intent.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", picture("content://media/picker/0/1", Color.RED));
        clip.addItem(new ClipData.Item(picture("content://media/picker/0/2", Color.BLUE)));
        picked.setClipData(clip);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("two pictures and the add slot", 3, form.adapter.getItemCount());

        form.binding.content.setText("The coin top-up page froze after paying");
        form.binding.contact.setText("13600000111");
        form.binding.feedback.performClick();
        assertTrue(AppHarness.waitUntil(form::isFinishing, 15_000));
        SuccessActivity done = (SuccessActivity) AppHarness.next(form);
        assertEquals("Thanks for your feedback.", done.binding.message.getText().toString());
        assertEquals("Feedback", done.getSupportActionBar().getTitle().toString());

        // support answers; the user opens the feedback from the list and writes back
        api.replyToFeedback(me.uid, "Thanks, we are looking into it");
        assertTrue(shadowOf(home).clickMenuItem(com.netc.ayhjy.R.id.my_feedback));
        MyFeedbackActivity list = (MyFeedbackActivity) AppHarness.next(home);
        assertTrue(AppHarness.waitUntil(() -> list.binding.recyclerView.getChildCount() == 1 && list.feedbacks.size() == 1, 5000));
        assertTrue(HelpTest.texts(list.binding.recyclerView), HelpTest.texts(list.binding.recyclerView).contains("The coin top-up page froze after paying|"));
        list.binding.recyclerView.getChildAt(0).performClick();
        FeedbackMessageActivity talk = (FeedbackMessageActivity) AppHarness.next(list);
        assertTrue(AppHarness.waitUntil(() -> talk.binding.contentLay.getVisibility() == View.VISIBLE, 5000));
        assertEquals("The coin top-up page froze after paying", talk.binding.feedbackContent.getText().toString());
        assertEquals(2, talk.pictureAdapter.getItemCount());
        for (int i = 0; i < 2; i++) assertTrue(talk.pictureAdapter.getItem(i).path, talk.pictureAdapter.getItem(i).path.startsWith("shejiao_v2/feedback/image/"));
        assertTrue(HelpTest.texts(talk.binding.recyclerView2), HelpTest.texts(talk.binding.recyclerView2).contains("Thanks, we are looking into it|"));

        talk.binding.inputContent.setText("It happens every time");
        talk.binding.sendBtn.performClick();
        assertTrue(AppHarness.waitUntil(() -> talk.messageAdapter.getItemCount() == 2, 5000));
        assertEquals(1, talk.messageAdapter.getItem(1).getItemType());

        // a picture for support: picked, uploaded, sent as an image message
        talk.binding.imgIcon.performClick();
        ShadowActivity.IntentForResult pickOne = shadowOf(talk).getNextStartedActivityForResult();
        shadowOf(talk).receiveResult(pickOne.intent, Activity.RESULT_OK, new Intent().setData(picture("content://media/picker/0/3", Color.GREEN)));
        assertTrue(AppHarness.waitUntil(() -> talk.messageAdapter.getItemCount() == 3, 10_000));
        assertEquals(3, talk.messageAdapter.getItem(2).getItemType());
        assertTrue(talk.messageAdapter.getItem(2).fileUrl.startsWith("shejiao_v2/feedback/image/"));
    }

    @Test
    public void deletingEveryPictureInThePreviewBringsTheAddSlotBack() throws Exception {
        AppHarness.servers();
        AppHarness.signUp("13600000112", "Previewer");
        FeedbackActivity form = (FeedbackActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        form.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("content://media/picker/0/4", Color.RED)));
        AppHarness.settle(300);
        assertEquals("one picture and the add slot", 2, form.adapter.getItemCount());

        form.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        PhotoViewPagerDeleteActivity preview = (PhotoViewPagerDeleteActivity) AppHarness.open(open.intent);
        assertTrue(shadowOf(preview).clickMenuItem(R.id.delete));
        assertTrue(preview.isFinishing());
        shadowOf(form).receiveResult(open.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        AppHarness.settle(300);

        assertEquals("the add slot alone", 1, form.adapter.getItemCount());
        form.binding.recyclerView.getChildAt(0).performClick();
        assertEquals("android.provider.action.PICK_IMAGES", shadowOf(form).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aSubmitThatCannotGoOutClosesItsLoadingDialog() throws Exception {
        ApiServer api = AppHarness.servers();
        AppHarness.signUp("13600000113", "Offline");
        // the network is down while the form loads its categories, and back when the user submits
        System.setProperty("shejiao.api.url", api.url() + "/down");
        FeedbackActivity form = (FeedbackActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        System.setProperty("shejiao.api.url", api.url());
        assertTrue(form.categories.isEmpty());
        form.binding.content.setText("The coin top-up page froze after paying");
        form.binding.feedback.performClick();
        assertTrue("without categories", AppHarness.waitUntil(AppHarness::loadingClosed, 5000));
        assertTrue(!form.isFinishing());

        // a picked picture's file is damaged: no picture can be read from its bytes
        form.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Uri damaged = picture("content://media/picker/0/5", Color.BLUE);
        java.nio.file.Files.write(MediaStoreProvider.files.get(damaged).toPath(), new byte[200 * 1024]);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(damaged));
        form.binding.feedback.performClick();
        assertTrue("a picture that can't be compressed", AppHarness.waitUntil(() -> AppHarness.loadingClosed() && "Image processing failed".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(!form.isFinishing());
    }

    /** A picture the picker hands back: a JPEG file the device's media store serves under a content URI. */
    private static Uri picture(String uri, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri parsed = Uri.parse(uri);
        MediaStoreProvider.files.put(parsed, file);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(parsed, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        return parsed;
    }

    /** Stands for the device's media store: the data column (file path) of the picked pictures; their content is registered with the resolver. */
    public static class MediaStoreProvider extends ContentProvider {
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{files.get(uri).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
