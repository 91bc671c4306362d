/*
 * A hold-to-talk bar. Pressing the button enlarges it, shows two voice-line views and enters the
 * recording status; releasing shrinks it, hides the lines and returns to the start status. Sliding
 * outside the button sets a cancel flag that switches the tip text, and the flag is passed to
 * chatListener on release. chatListener.onItemChecked receives 1 on press and 2 on release or
 * cancel. setAmplitude and setDuratio update the lines and the time tip from outside.
 */
package com.belvinex.library.chattoolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;

import ui.chat.ChatToolbarListener;

public class VoiceToolbar extends LinearLayout {

    /**
     * 点击开始录音
     */
    public final int VOICE_STATUS_START = 0;
    /**
     * 正在录音
     */
    public final int VOICE_STATUS_RECORDING = 1;

    /**
     * 取消录音
     */
    public final int VOICE_STATUS_CANCEL = 2;
    /**
     * 录音时长
     */
    public int duration;
    /**
     * 当前录音状态
     */
    public int status;
    public RelativeLayout rootLayout;
    public ImageView holdSpeakButton;
    public VoiceLineView voiceLineView1;
    public VoiceLineView voiceLineView2;
    public TextView tips;
    public ChatToolbarListener chatListener;
    /**
     * True while the finger is outside the button during a press; it is reset on each ACTION_DOWN.
     */
    public boolean isCancel = false;

    public VoiceToolbar(Context context) {
        this(context, null);
    }

    public VoiceToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initTouchListener();
    }

    public final void initView(Context context) {
        final View rootView = View.inflate(context, R.layout.voice_toolbar_view, this);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.root_lay);
        holdSpeakButton = (ImageView) rootView.findViewById(R.id.hold_speak);
        tips = (TextView) rootView.findViewById(R.id.tips);

        voiceLineView1 = (VoiceLineView) rootView.findViewById(R.id.voice_line_view_01);
        voiceLineView2 = (VoiceLineView) rootView.findViewById(R.id.voice_line_view_02);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListener() {

        holdSpeakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isCancel = false;
                        animateScale(holdSpeakButton, 1.2f);
                        if (chatListener != null) {
                            chatListener.onItemChecked(1, false);
                        }
                        setVoiceLineVisibility(View.VISIBLE);
                        setStatus(VOICE_STATUS_RECORDING);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // temp keeps the previous flag, so the status and tip change only when the
                        // finger crosses the button edge, not on every move.
                        boolean temp = isCancel;
                        // Bounds are in the button's own coordinates and exclusive, so a point
                        // exactly on the edge, such as x = 0, counts as outside.
                        if (event.getX() > 0 && event.getY() > 0 && event.getX() < holdSpeakButton.getWidth() && event.getY() < holdSpeakButton.getHeight()) {
                            isCancel = false;
                        } else {
                            isCancel = true;
                        }
                        Log.d("test", "isCancel:" + isCancel);
                        if (temp != isCancel) {
                            setStatus(isCancel ? VOICE_STATUS_CANCEL : VOICE_STATUS_RECORDING);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // A gesture cancelled by the system is handled like a release, using the
                    // current cancel flag.
                    case MotionEvent.ACTION_UP:
                        animateScale(holdSpeakButton, 1f);
                        if (chatListener != null) {
                            chatListener.onItemChecked(2, isCancel);
                        }
                        setVoiceLineVisibility(View.INVISIBLE);
                        setStatus(VOICE_STATUS_START);
                        break;
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });

    }

    public final void animateScale(View view, float scale) {
        // An 80 ms scale animation: 1.2f on press and 1f to restore.
        view.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(80)
                .start();
    }

    public void setBarHeight(int height) {
        // Assumes rootLayout sits in a LinearLayout; any other layout params would fail this cast.
        LinearLayout.LayoutParams param = (LayoutParams) rootLayout.getLayoutParams();
        param.height = height;
        rootLayout.setLayoutParams(param);
    }

    public void setAmplitude(int amplitude) {
        voiceLineView1.setVolume(amplitude);
        voiceLineView2.setVolume(amplitude);

    }

    public void setChatListener(ChatToolbarListener chatListener) {
        this.chatListener = chatListener;
    }

    private void setStatus(int status) {
        this.status = status;
        // START resets duration to 0, so the next press starts its time display from zero.
        if (status == VOICE_STATUS_START) {
            tips.setText(R.string.voice_hold_speak);
            duration = 0;
        } else if (status == VOICE_STATUS_RECORDING) {
            // Entering RECORDING redraws the time tip from the stored duration.
            setDuratio(duration);
        } else if (status == VOICE_STATUS_CANCEL) {
            tips.setText(R.string.voice_release_cancel);
        }
    }

    public void setDuratio(int duration) {
        this.duration = duration;
        // The value is stored in any status but shown only while recording. For example, duration
        // 125 gives totalMinutes 2, hour 2 and min 5, which fill the two slots of
        // voice_time_format.
        if (status == VOICE_STATUS_RECORDING) {
            int totalMinutes = duration / 60;
            int hour = totalMinutes % 60;
            int min = duration % 60;
            tips.setText(String.format(getResources().getString(R.string.voice_time_format), hour, min));
        }
    }

    private void setVoiceLineVisibility(int visibility) {
        voiceLineView1.setVisibility(visibility);
        voiceLineView2.setVisibility(visibility);
    }
}
