/*
 * Password login screen for a phone number passed in by the previous screen in the "phone" and
 * "phone_zone" extras. showPhone draws that number. setListeners enables the login button only
 * while the password holds non-blank text, and a login click sends PwdLoginRequest, whose result
 * model is handed to LoginManager. Forgot-password asks for confirmation, then requests an SMS
 * captcha tagged with this class's name. When the matching CodeMessageEvent arrives over EventBus,
 * it opens the captcha submit screen. The EventBus subscription is added in onStart and removed in
 * onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.LoginRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.text.MessageFormat;

import app.event.CodeMessageEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import app.ui.binding.AccountPwdLoginBinding;

import okhttp3.Call;

import app.util2.SmsResponseChecker;
import util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用密码登录
 */
public class AccountPwdLoginActivity extends BaseActivity {

    public AccountPwdLoginBinding binding;

    // 验证码类型
    public final int captchaType = 2;

    // 手机号码
    public String phone;
    /**
     * showPhone fills both fields from the intent extras, and the login request and the SMS flow
     * reuse them; they stay null until showPhone has run.
     */
    public String phoneZone;

    public final void showPhone() {
        try {
            phone = getIntent().getStringExtra("phone");
            phoneZone = getIntent().getStringExtra("phone_zone");

            // For example, phone "12345678901" with zone "86" shows "+86 123 4567 8901"; any other
            // length shows "+zone phone" without splitting. If the phone extra is missing,
            // length() throws, the catch runs, and the label stays unchanged.
            if (phone.length() == 11) {
                // 11 位号码分段显示
                binding.phoneNumber.setText(getString(R.string.phone_number_phone_number, MessageFormat.format(
                        "+{0} {1} {2} {3}",
                        phoneZone,
                        phone.substring(0, 3),
                        phone.substring(3, 7),
                        phone.substring(7, 11)
                )));
            } else {
                binding.phoneNumber.setText(getString(R.string.phone_number_phone_number, MessageFormat.format(
                        "+{0} {1}",
                        phoneZone,
                        phone
                )));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardVisibilityChanged);
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of trim(), a password made only of spaces keeps the login button
                // disabled; a length of zero or less after trimming simply means empty.
                binding.login.setEnabled(
                        !(binding.password.getText() == null || binding.password.getText().toString().trim().length() <= 0));
            }
        });
        binding.fogetPwd.setOnClickListener(this::onForgetPwdClick);
        binding.login.setOnClickListener(this::onLoginClick);
    }

    private void onForgetPwdClick(View v) {
        // The confirmation comes first, so the SMS is sent only after the user taps confirm.
        new OKBottomDialog(this)
                .setMessage(getString(R.string.foget_pwd_send_sms_tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ok))
                .setConfirmClickListener(this::onSendSmsConfirmClick)
                .show();
    }

    private void onSendSmsConfirmClick(View v) {
        // 发送短信请求
        sendSmsCaptcha(phoneZone, phone, getClass().getName(), captchaType);
    }

    private void onLoginClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        // The password is sent as typed, without trimming, even though the enable check trims it.
        if (binding.password.getText() != null) {
            new PwdLoginRequest().request(phone, phoneZone, binding.password.getText().toString());
        }
    }

    private void onKeyboardVisibilityChanged(int height) {
        // A height of 0 is treated as the keyboard being hidden; clearing focus then takes the
        // cursor out of the password field.
        if (height == 0) {
            // 软键盘隐藏
            binding.password.clearFocus();
        }
    }

    /**
     * 密码登陆请求
     */
    public class PwdLoginRequest extends LoginRequest {

        @Override
        public Call request(String phone, String zone, String password) {
            // The loading dialog is shown before the call, and both callbacks dismiss it before
            // anything else.
            LoadingManager.getInstance().showLoadingRes(
                    AccountPwdLoginActivity.this,
                    R.string.dialog_request_submit
            );
            return super.request(phone, zone, password);
        }

        @Override
        public void onPostExecute(UsersLoginModel usersLoginModel) {
            LoadingManager.getInstance().dismissDialog();
            // The model and this activity go to LoginManager, which handles the rest of the login
            // outcome.
            LoginManager.getInstance().handleLoginResult(AccountPwdLoginActivity.this, usersLoginModel);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountPwdLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        showPhone();
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration when onStart runs again; EventBus
        // throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps this subscriber active while the screen is
        // stopped, so an SMS result that arrives in the background is still handled.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到发送短信结果
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(CodeMessageEvent event) {
        try {
            // 判断是否需要处理当前事件
            if (!getClass().getName().equals(event.message)) {
                return;
            }

            // On a failed result nothing happens here. Only a success opens
            // SmsCaptchaSubmitActivity, with the same captcha type, phone and zone used for the
            // request.
            if (SmsResponseChecker.isSmsRequestSuccess(event)) {
                // 发送请求成功,打开提交captcha页面
                Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
                intent.putExtra("captcha_type", captchaType);
                intent.putExtra("phone", phone);
                intent.putExtra("phone_zone", phoneZone);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
