/*
 * Runs the splash screen, which waits for privacy consent and then sends the user on toward login.
 * Until consent has been stored, a dialog that cannot be cancelled asks for it. Agreeing saves the
 * flag, initialises the SDKs and continues. Declining finishes the activity. checkLoginState
 * refreshes the session of a logged-in user and passes success to LoginManager. With no login, or
 * when the refresh fails, it opens LoginActivity once the splash has shown for at least
 * splashDelay milliseconds.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.LoginSessionRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import account.LoginManager;

import app.ui.binding.LauncherBinding;

import app.util2.PrefsHelper;
import app.util2.PrivacyPolicyHelper;
import app.util2.StatusBarUtil;
import util.ToastUtils2;

/**
 * 启动页
 */
public class LauncherActivity extends AppCompatActivity {

    public LauncherBinding binding;

    /**
     * Set when checkLoginState begins, and scheduleLaunch measures the elapsed splash time from
     * it.
     */
    public long startTime;
    /**
     * Shortest time the splash stays visible, in milliseconds.
     */
    public final int splashDelay = 1500;

    public final void showPrivacyDialog() {
        try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_17, null);

            Button button = dialogView.findViewById(R.id.button);
            TextView notAgreeExitButton = dialogView.findViewById(R.id.not_agree_exit);
            TextView content = dialogView.findViewById(R.id.content);
            content.setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod makes the policy spans in the content respond to taps. The
            // transparent highlight hides the background of a pressed link.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(PrivacyPolicyHelper.buildSpannable(this, PrivacyPolicyHelper.buildPolicyTags(this, null, R.string.privacy_prefix, R.string.privacy_suffix), R.string.dialog_privacy_content, null));

            // Cannot be cancelled, so only the agree button or the exit button can close it.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(dialogView);

            final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();

            button.setOnClickListener(v -> onAgreePrivacy(dialog, v));
            notAgreeExitButton.setOnClickListener(this::onDisagreeClick);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAgreePrivacy(androidx.appcompat.app.AlertDialog dialog, View v) {
        StatusBarUtil.setStatusBarLightMode(getWindow(), true);
        dialog.dismiss();
        // Saved before continuing so that onCreate skips the dialog on later launches.
        PrefsHelper.putBoolean2(this, "is_agree_privacy", true);

        // SDK initialisation waits until consent is given.
        MyApplication.getInstance().initSdks();

        checkLoginState();
    }

    private void onDisagreeClick(View v) {
        finish();
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean agree = PrefsHelper.getBoolean2(LauncherActivity.this, "is_agree_privacy", false);
        if (!agree) {
            showPrivacyDialog();
        } else {
            checkLoginState();
        }
    }

    public final void checkLoginState() {
        try {
            startTime = System.currentTimeMillis();
            // A stored login triggers a session refresh. Success is passed to
            // LoginManager.handleLoginResult with this activity, and failure falls back to
            // scheduleLaunch.
            if (LoginManager.getInstance().isLoggedIn()) {
                new SessionLoginRequest().request();
            } else {
                scheduleLaunch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Tells LoginActivity it was opened from the launcher.
        intent.putExtra("is_from_launcher", true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击了back键，拦截后事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is not passed to the superclass handler, so it is intercepted as the
            // inline comment says. Other keys go through as usual.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public class SessionLoginRequest extends LoginSessionRequest {

        @Override
        public void onPostExecute(UsersLoginModel loginModel) {
            LoginManager.getInstance().handleLoginResult(LauncherActivity.this, loginModel);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
            scheduleLaunch();
        }
    }

    public void scheduleLaunch() {
        long elapsed = System.currentTimeMillis() - startTime;
        // Pads the splash out to splashDelay. If 400 ms have passed, the delay is 1100 ms; if 2000
        // ms have passed, the delay is 0.
        long delay = elapsed < splashDelay ? splashDelay - elapsed : 0;
        // Handler() uses the calling thread's looper, and openLogin then finishes this activity.
        new Handler().postDelayed(this::openLogin, delay);
    }
}
