/*
 * A settings menu that sends each row to its own screen, and handles the clear-cache and quit
 * actions with dialogs. Confirming clear cache posts a success toast 800 ms later. The quit
 * dialog's first item shows a loading dialog and sends a logout request; the second finishes every
 * activity. The logout request ends in the base class's logout() on both success and error.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.net.LogoutLoginRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.loading.LoadingManager;

import app.ui.binding.SettingBinding;

import app.util2.ActivityLauncher;
import util.ToastUtils2;

public class SettingActivity extends BaseActivity {

    public SettingBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        bindClickListeners();
    }

    public final void bindClickListeners() {
        //通知
        binding.notifyView.setOnClickListener(this::openNotifySettings);
        //清除缓存
        binding.clearCacheView.setOnClickListener(this::showClearCacheDialog);
        //账号安全
        binding.accountSecurityView.setOnClickListener(this::openSecurityCenter);
        //黑名单
        binding.blacklistView.setOnClickListener(this::openBlacklist);

        //退出登录
        binding.quitLay.setOnClickListener(this::onQuitClick);

        binding.aboutView.setOnClickListener(this::openAbout);

        //帮助反馈
        binding.helpView.setOnClickListener(this::openHelpFeedback);

        //隐私设置
        binding.privacySettingView.setOnClickListener(this::openPrivacy);

    }

    private void openNotifySettings(View v) {
        startActivity(new Intent(this, SettingNotifyActivity.class));
    }

    private void showClearCacheDialog(View v) {
        new OKBottomDialog(this)
                .setTitleText(getString(R.string.clear_cache))
                .setContentText(getString(R.string.clear_cache_tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ok))
                .setOnConfirmClickListener(SettingActivity::onClearCacheConfirmed).show();
    }

    /**
     * Static so it can be passed as a method reference to the dialog. The no-argument Handler
     * binds to the calling thread's Looper, which is the UI thread because click listeners run
     * there.
     */
    public static void onClearCacheConfirmed(View v) {
        new Handler().postDelayed(SettingActivity::showClearCacheSuccess, 800L);
    }

    public static void showClearCacheSuccess() {
        ToastUtils2.showToastResId(R.string.clear_cache_success);
    }

    private void openSecurityCenter(View v) {
        startActivity(new Intent(this, SecurityCenterActivity.class));
    }

    private void openBlacklist(View v) {
        startActivity(new Intent(this, BlacklistActivity.class));
    }

    private void onQuitClick(View v) {
        showQuitDialog();
    }

    private void openAbout(View v) {
        ActivityLauncher.openAboutActivity(this);
    }

    private void openHelpFeedback(View v) {
        startActivity(new Intent(this, HelpFeedbackActivity.class));
    }

    private void openPrivacy(View v) {
        startActivity(new Intent(this, SettingPrivacyActivity.class));
    }

    public final void showQuitDialog() {
        new MaterialAlertDialogBuilder(this)
                .setItems(R.array.quit_items, this::onQuitItemSelected)
                .setTitle(R.string.quit)
                .show();
    }

    /**
     * which is the index into R.array.quit_items: 0 logs out through the server, 1 closes all
     * activities. Any other index does nothing.
     */
    private void onQuitItemSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
            // LogoutTask is an inner class so its callbacks can reach SettingActivity.this.
            new SettingActivity.LogoutTask().request();

        } else if (which == 1) {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        }
    }

    /**
     * Both the success and the error callback dismiss the loading dialog and then call logout().
     * The local session therefore ends even when the server request fails. The Boolean result is
     * not read.
     */
    public class LogoutTask extends LogoutLoginRequest {
        @Override
        public void onPostExecute(Boolean dataList) {
            LoadingManager.getInstance().dismissDialog();
            onLogoutSuccess(SettingActivity.this);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            onLogoutError(SettingActivity.this);
        }
    }

    public static void onLogoutSuccess(SettingActivity activity) {
        activity.logout();
    }

    public static void onLogoutError(SettingActivity activity) {
        activity.logout();
    }

}
