package com.belvinex.library.chattoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chattoolbar.mode.InputMode;
import ui.chat.ChatToolbarListener;
import ui.chat.InputListener;

@RunWith(RobolectricTestRunner.class)
public class ChatToolbarTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();
    private boolean submitAccepted = true;

    @Before
    public void setUp() {
        // At app start utilcodex's own provider does this; the sticker grid reads the screen width.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ChatToolbar toolbar() {
        ChatToolbar toolbar = new ChatToolbar(activity);
        activity.setContentView(toolbar);
        toolbar.setChatToolBarListener(new ChatToolbarListener() {
            @Override public void onTextEntered(String text) { calls.add("text " + text); }
            @Override public void onAttachmentSelected(InputMode mode) { calls.add("mode " + mode); }
            @Override public void onStickerSelected(StickersModel sticker) { calls.add("sticker " + sticker.title); }
            @Override public void onClick(View v) { }
            @Override public void onCancel() { calls.add("add sticker"); }
            @Override public void onMenuSelected(int menuItem) { calls.add("menu " + menuItem); }
            @Override public void onPageSelected(int position) { calls.add("keyboard " + position); }
            @Override public boolean onSearchSubmit(String query) { calls.add("send " + query); return submitAccepted; }
            @Override public void onItemChecked(int action, boolean cancel) { calls.add("voice " + action + " " + cancel); }
        });
        return toolbar;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void eachModeShowsOnlyItsPanelAndIsReported() {
        ChatToolbar toolbar = toolbar();

        toolbar.setEditModel(InputMode.STICKER);
        settle();
        assertEquals(View.VISIBLE, toolbar.stickerToolbar.getVisibility());
        assertEquals(View.GONE, toolbar.voiceToolbar.getVisibility());

        toolbar.setEditModel(InputMode.VOICE);
        settle();
        assertEquals(View.GONE, toolbar.stickerToolbar.getVisibility());
        assertEquals(View.VISIBLE, toolbar.voiceToolbar.getVisibility());

        toolbar.setEditModel(InputMode.DEFAULT);
        settle();
        assertEquals(View.GONE, toolbar.stickerToolbar.getVisibility());
        assertEquals(View.GONE, toolbar.voiceToolbar.getVisibility());
        assertEquals(InputMode.DEFAULT, toolbar.getEditModel());
        assertEquals(List.of("mode STICKER", "mode VOICE", "mode DEFAULT"), calls);
    }

    @Test
    public void sendShowsForRealTextAndClearsOnlyWhenTheListenerTakesIt() {
        ChatToolbar toolbar = toolbar();
        toolbar.editText.setText("   ");
        assertEquals(View.GONE, toolbar.sendButton.getVisibility());
        toolbar.editText.setText("hi");
        assertEquals(View.VISIBLE, toolbar.sendButton.getVisibility());

        submitAccepted = false;
        toolbar.sendButton.performClick();
        assertEquals("hi", toolbar.editText.getText().toString());

        submitAccepted = true;
        toolbar.sendButton.performClick();
        assertEquals("", toolbar.editText.getText().toString());
        assertEquals(View.GONE, toolbar.sendButton.getVisibility());
        assertEquals(List.of("text    ", "text hi", "send hi", "send hi", "text "), calls);
    }

    @Test
    public void aPickedStickerAndTheAddButtonReachTheChatListener() {
        ChatToolbar toolbar = toolbar();
        StickersModel sticker = new StickersModel();
        sticker.title = "smile";
        StickerPacksModel pack = new StickerPacksModel();
        pack.id = 7;
        pack.stickers = new ArrayList<>(Collections.singletonList(sticker));
        toolbar.stickerToolbar.setStickerData(Collections.singletonList(pack));
        toolbar.setEditModel(InputMode.STICKER);
        settle();
        assertEquals(1, toolbar.stickerToolbar.adapter.getCount());
        assertEquals(1, toolbar.stickerToolbar.tabAdapter.getItemCount());

        RecyclerView page = toolbar.stickerToolbar.viewPager.findViewById(R.id.recycler_view);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 800);
        page.getChildAt(0).performClick();
        toolbar.stickerToolbar.addStickerButton.performClick();
        assertTrue(calls.containsAll(List.of("sticker smile", "add sticker")));
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void holdToTalkStartsAndEndsARecordingAndSlidingOutCancelsIt() {
        ChatToolbar toolbar = toolbar();
        View hold = toolbar.voiceToolbar.holdSpeakButton;
        hold.layout(0, 0, 100, 100);

        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 50));
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, -80));
        assertEquals(activity.getString(R.string.voice_release_cancel), toolbar.voiceToolbar.tips.getText().toString());
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, -80));

        assertEquals(List.of("voice 1 false", "voice 2 false", "voice 1 false", "voice 2 true"), calls);
    }

    @Test
    public void commentBarSendsItsTextAndReportsModeChanges() {
        CommentToolBar bar = new CommentToolBar(activity);
        activity.setContentView(bar);
        List<Object> heard = new ArrayList<>();
        bar.setCommentToolBarListener(new InputListener() {
            @Override public void onTextChanged(String text) { heard.add(text); }
            @Override public void onAttachmentAdded(InputMode mode) { heard.add(mode); }
        });
        bar.sendIcon.performClick();
        bar.editText.setText("nice");
        assertEquals(View.VISIBLE, bar.sendIcon.getVisibility());
        bar.sendIcon.performClick();
        bar.clearInput();

        assertEquals(List.of("nice", InputMode.DEFAULT), heard);
        assertSame(InputMode.DEFAULT, bar.getModel());
        assertEquals(activity.getString(R.string.comment_input_hint), bar.editText.getHint().toString());
    }
}
