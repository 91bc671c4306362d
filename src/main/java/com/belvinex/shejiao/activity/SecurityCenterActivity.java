/*
 * Shows the account's security settings and opens a separate screen from each row. Phone, WeChat,
 * Alipay and password rows read their status from LoginManager's logged-in user, and a security
 * level is derived from those fields. Status is filled in onCreate and refreshed from EventBus:
 * IntEvent refreshes the WeChat and Alipay rows, EmptyEvent refreshes the phone row, and both
 * recompute the level. The subscription starts in onStart and ends only in onDestroy, so events
 * that arrive while the screen is stopped still update it.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersSsoModel;

import account.AppConfigManager;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.SecurityCenterBinding;

import app.event.EmptyEvent;
import app.event.IntEvent;

import org.greenrobot.eventbus.ThreadMode;

public class SecurityCenterActivity extends BaseActivity {
    public SecurityCenterBinding binding;

    /**
     * 打开微信绑定页面
     *
     * @param view view
     */
    private void openWechatBind(View view) {
        Intent intent = new Intent(this, AccountBindStatusActivity.class);
        // AccountBindStatusActivity is opened for both providers; this extra is 1 for WeChat,
        // while openAlipayBind passes 3.
        intent.putExtra("bind_social_type", 1);
        startActivity(intent);
    }

    /**
     * 打开修改密码页面
     *
     * @param view view
     */
    private void openModifyPassword(View view) {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    /**
     * 打开手机绑定页面
     *
     * @param view view
     */
    private void openPhoneBind(View view) {
        startActivity(new Intent(this, AccountPhoneBindStatusActivity.class));
    }

    /**
     * 打开支付宝绑定页面
     *
     * @param view view
     */
    private void openAlipayBind(View view) {
        Intent intent = new Intent(this, AccountBindStatusActivity.class);
        intent.putExtra("bind_social_type", 3);
        startActivity(intent);
    }

    /**
     * 打开账号注销页面
     *
     * @param view view
     */
    private void openAccountDestroy(View view) {
        startActivity(new Intent(this, AccountDestroyActivity.class));
    }

    /**
     * 刷新安全状态
     *
     */
    public final void refreshSecurityInfo() {
        try {
            // Runs the three refreshes, then labels the password row from pwdLevel; values other
            // than 1, 2 or 3 leave its text unchanged. An exception anywhere is printed and skips
            // the rest.
            refreshPhoneStatus();
            refreshThirdPartyStatus();
            refreshSecurityLevel();
            if (LoginManager.getInstance().getLoginUser() != null) {
                if (LoginManager.getInstance().getLoginUser().pwdLevel == 1) {
                    binding.modifyPwd.setRightText(getString(R.string.pwd_level1));
                } else if (LoginManager.getInstance().getLoginUser().pwdLevel == 2) {
                    binding.modifyPwd.setRightText(getString(R.string.pwd_level2));
                } else if (LoginManager.getInstance().getLoginUser().pwdLevel == 3) {
                    binding.modifyPwd.setRightText(getString(R.string.pwd_level3));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindListeners() {
        binding.modifyPwd.setOnClickListener(this::openModifyPassword);
        binding.bindPhone.setOnClickListener(this::openPhoneBind);
        binding.bindWechat.setOnClickListener(this::openWechatBind);
        binding.bindAlipay.setOnClickListener(this::openAlipayBind);
        binding.accountDestroy.setOnClickListener(this::openAccountDestroy);
    }

    public final void updateVisibilityByFeature() {
        // The WeChat row is hidden when no WeChat app id is configured; the Alipay row has no such
        // check.
        binding.bindWechat.setVisibility(AppConfigManager.getInstance().hasWxAppId() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新手机状态
     *
     */
    public final void refreshPhoneStatus() {
        // 手机状态
        if (LoginManager.getInstance().getLoginUser() == null ||
                TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().phone)) {
            // A missing user counts as not bound, the same as an empty phone.
            binding.bindPhone.setRightText(getString(R.string.not_bind));
        } else {
            binding.bindPhone.setRightText(getString(R.string.already_bind));
        }
    }


    /**
     * 刷新三方登录状态
     *
     */
    public final void refreshThirdPartyStatus() {
        try {
            // 三方登录状态
            if (LoginManager.getInstance().getLoginUser() != null) {
                // Each provider counts as bound when its id string is non-empty; with no logged-in
                // user neither row is changed.
                UsersSsoModel sso = LoginManager.getInstance().getLoginUser().sso;
                if (sso != null && !TextUtils.isEmpty(sso.wechatOpenid)) {
                    binding.bindWechat.setRightText(getString(R.string.already_bind));
                } else {
                    binding.bindWechat.setRightText(getString(R.string.not_bind));
                }
                if (sso != null && !TextUtils.isEmpty(sso.alipayUserid)) {
                    binding.bindAlipay.setRightText(getString(R.string.already_bind));
                } else {
                    binding.bindAlipay.setRightText(getString(R.string.not_bind));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSecurityLevel() {
        try {
            // 安全等级
            if (LoginManager.getInstance().getLoginUser() != null &&
                    LoginManager.getInstance().getLoginUser().sso != null) {
                // Points: phone 40, WeChat 15, password level 2 gives 20 and level 3 gives 30, so
                // the maximum is 85. Below 60 is level 01, 60 to 79 is level 02, 80 and up is
                // level 03. For example, phone plus level 3 is 70, level 02; adding WeChat makes
                // 85, level 03; WeChat alone is 15, level 01. Alipay adds nothing.
                int score = 0;
                UsersSsoModel sso = LoginManager.getInstance().getLoginUser().sso;
                // 绑定手机
                if (!TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().phone)) {
                    score += 40;
                }
                // 绑定微信
                if (sso != null && !TextUtils.isEmpty(sso.wechatOpenid)) {
                    score += 15;
                }
                // 密码强度
                if (LoginManager.getInstance().getLoginUser().pwdLevel == 2) {
                    score += 20;
                } else if (LoginManager.getInstance().getLoginUser().pwdLevel == 3) {
                    score += 30;
                }
                if (score < 60) {
                    binding.securityLevel.setText(R.string.security_level_01);
                } else if (score < 80) {
                    binding.securityLevel.setText(R.string.security_level_02);
                } else {
                    binding.securityLevel.setText(R.string.security_level_03);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // updateVisibilityByFeature and refreshSecurityInfo write to binding, so they run after
        // setContentView.
        super.onCreate(savedInstanceState);
        binding = SecurityCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateVisibilityByFeature();
        refreshSecurityInfo();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivery keeps these view updates on the main thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindAccountChangeEvent(IntEvent event) {
        refreshThirdPartyStatus(); // 三方登录状态
        refreshSecurityLevel(); // 安全等级
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(EmptyEvent event) {
        refreshPhoneStatus(); // 手机状态
        refreshSecurityLevel(); // 安全等级
    }
}
