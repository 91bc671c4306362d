package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.ShareLocationActivity;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.model.PoiModel;
import com.netc.ayhjy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.contacts.IMessageDao;
import testsupport.AppHarness;

/** Picture and location messages from the chat toolbar's menus, with the picker's and the map screen's results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatMediaJobsTest {
    private ChatSession session;

    @After
    public void tearDown() {
        if (session != null) session.close();
    }

    @Test
    public void aPicturePickedFromTheAlbumIsUploadedAndItsAddressReachesThePeer() throws Exception {
        session = new ChatSession("13700000301", "13700000302");
        ChatActivity chat = session.openChat();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        chat.binding.toolbar.findViewById(R.id.menu_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        MsgData got = session.peer.next();
        assertEquals(1, got.imessage.msgType);
        assertEquals(64, got.imessage.imgW);
        assertEquals(48, got.imessage.imgH);
        assertTrue(got.imessage.fileUrl, got.imessage.fileUrl.startsWith("https://media.oss.example/shejiao_v2/im/image/"));
        assertTrue(AppHarness.waitUntil(() -> IMessageDao.findByMsgId(got.imessage.msgId).status == 0, 10_000));
    }

    @Test
    public void aPlaceChosenOnTheMapScreenGoesToThePeerAsALocation() throws Exception {
        session = new ChatSession("13700000311", "13700000312");
        ChatActivity chat = session.openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        chat.binding.toolbar.findViewById(R.id.menu_location).performClick();
        ShadowActivity.IntentForResult map = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ShareLocationActivity.class.getName(), map.intent.getComponent().getClassName());
        PoiModel place = new PoiModel();
        place.title = "West Lake";
        place.snippet = "Hangzhou";
        place.latitude = 30.25;
        place.longitude = 120.15;
        shadowOf(chat).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("poi", place));

        MsgData got = session.peer.next();
        assertEquals(4, got.imessage.msgType);
        assertEquals("West Lake", got.imessage.addressTitle);
        assertEquals("Hangzhou", got.imessage.address);
        assertEquals(30.25, got.imessage.latitude, 1e-9);
        assertEquals(120.15, got.imessage.longitude, 1e-9);
    }
}
