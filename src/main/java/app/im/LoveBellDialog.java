/*
 * Shows a modal greeting popup for an incoming love_bell message on top of the current foreground
 * activity, with a ripple animation, looping vibration and a 30-second auto-close timer.
 * onLoveBellMessage is the entry point; it hops to the UI thread and runs showDialog, which builds
 * the window, wires the close and chat buttons, starts the timer and fills in avatar and nickname.
 * One shared instance holds the dialog and the current sender data, and a non-null dialog blocks
 * any further popup. Closing, chatting and the timer all end in dismissDialog, which stops the
 * effects, reports the outcome and resets that state so the next greeting can be shown.
 */
package app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.im.bean.IMLoveBellData;
import com.belvinex.shejiao.im.bean.MessageStatus;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.net.LoveBellReportRequest;
import com.belvinex.shejiao.ui.widget.RippleBackground;

import account.LocationCache;
import app.util2.ImageLoaderHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 招呼消息
 */
public class LoveBellDialog {

    /**
     * Lazily created by getInstance; all greeting state lives on this one object.
     */
    public static LoveBellDialog instance;
    public ImageView avatarView;
    public Button chatButton;
    public RippleBackground rippleView;
    public ImageView closeButton;
    public TextView nicknameView;
    public CountDownTimer countDownTimer;
    /**
     * Non-null while a popup is up; onLoveBellMessage treats it as the busy flag and dismissDialog
     * clears it.
     */
    public AlertDialog dialog;
    /**
     * Sender of the greeting being shown; read by the chat button, loadUserInfo and the report in
     * dismissDialog, then cleared.
     */
    public IMLoveBellData loveBellData;

    public static synchronized LoveBellDialog getInstance() {
        if (instance == null) {
            instance = new LoveBellDialog();
        }

        return instance;
    }

    /**
     * Runs on the UI thread. If there is no top activity, showDialogWindow leaves dialog null, so
     * the pending data is dropped and nothing else starts; otherwise clicks, timer and user info
     * are set up in that order.
     */
    private void showDialog() {
        showDialogWindow();
        if (dialog == null) {
            loveBellData = null;
            return;
        }
        bindClicks();
        startCountDown();
        loadUserInfo();
    }

    /**
     * Report codes passed to dismissDialog: 1 for the close button and 2 for the chat button,
     * while the timer uses 3; clicks on any other view do nothing.
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismissDialog(1);
        } else if (id != R.id.chat_btn) {
        } else {
            // The chat screen is opened before dismissDialog because dismissDialog clears
            // loveBellData. NEW_TASK lets the start work from a non-Activity context, and
            // CLEAR_TOP closes any activities above an existing ChatActivity in that task.
            if (loveBellData != null) {
                Intent intent = new Intent(LocationCache.getInstance().getContext(), ChatActivity.class);
                intent.putExtra("to_account", loveBellData.uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LocationCache.getInstance().getContext().startActivity(intent);
            }
            dismissDialog(2);
        }
    }

    public final void bindClicks() {

        try {
            View.OnClickListener onClickListener =LoveBellDialog.this::onViewClick;
            closeButton.setOnClickListener(onClickListener);
            chatButton.setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示招呼消息
     *
     * @param data
     * @param status
     */
    public void onLoveBellMessage(MsgData data, MessageStatus status) {

        try {
            // Greetings are dropped, not queued, when the app is in the background or a popup is
            // already open.
            if (!AppUtils.isAppForeground()) {
                return;
            }

            if (dialog != null) {
                return;
            }

            // Only online messages pop up, so offline love_bell entries are ignored. The data is
            // captured before the hop to the UI thread.
            if (status == MessageStatus.ONLINE_MSG) {
                final IMLoveBellData bellData = data.loveBellData;
                ThreadUtils.runOnUiThread(() -> {
                    // Checked again on the UI thread, since another posted greeting may have
                    // opened a dialog after the first check.
                    if (dialog != null) {
                        return;
                    }
                    loveBellData = bellData;
                    showDialog();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createDialogView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_16, null);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        chatButton = (Button) view.findViewById(R.id.chat_btn);
        rippleView = (RippleBackground) view.findViewById(R.id.avatar_ripple);
        closeButton = (ImageView) view.findViewById(R.id.close);
        nicknameView = (TextView) view.findViewById(R.id.nickname);

        // The ripple and vibration start as soon as the view is built, before the dialog is shown.
        // Repeat index 0 makes the vibration pattern loop from its start until VibrateUtils.cancel
        // runs in dismissDialog.
        rippleView.startRippleAnimation();
        VibrateUtils.vibrate(new long[]{1500, 500, 1500, 500}, 0);
        return view;
    }

    /**
     * Every step is null-checked, so it copes with partly built state. The report is sent before
     * loveBellData is cleared because it needs the uid; clearing dialog lets onLoveBellMessage
     * show the next greeting.
     */
    public final void dismissDialog(int reportType) {

        try {
            VibrateUtils.cancel();

            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (rippleView != null) {
                rippleView.stopRippleAnimation();
            }

            // Cancelling stops a pending onFinish from calling dismissDialog again with code 3
            // after a button has already closed the popup.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (loveBellData != null) {
                LoveBellReportRequest request = new LoveBellReportRequest();
                request.request(loveBellData.uid, reportType);
            }

            countDownTimer = null;
            dialog = null;
            loveBellData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startCountDown() {
        try {
            //创建倒计时
            countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    dismissDialog(3);
                }
            };

            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadUserInfo() {
        try {
            if (loveBellData != null) {
                LocationCache cacheManager = LocationCache.getInstance();
                // The default avatar serves both as the placeholder and as the error image when
                // the URL fails to load.
                ImageLoaderHelper.loadWebpImageWithError(cacheManager.getContext(), avatarView, loveBellData.avatarUrl,
                        R.mipmap.default_avatar, R.mipmap.default_avatar);
                nicknameView.setText(loveBellData.nickname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDialogWindow() {
        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                // Not cancelable, so back presses and outside touches cannot close it; the popup
                // ends only through the buttons or the timer, which keeps all cleanup in
                // dismissDialog.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setView(createDialogView(activity));
                dialog = dialogBuilder.create();
                Window window = dialog.getWindow();

                if (window != null) {
                    // Replaces the default window background with the app's rounded inset
                    // drawable.
                    window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg_02);
                }
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
