/*
 * Collects a phone number and asks for an SMS code, then opens SmsCaptchaSubmitActivity with the
 * type, number and zone "86" once the send succeeds. The next button is enabled only for numbers
 * that pass RegexUtils.isMobileSimple. For captcha type 3, a bind check runs first and sends the
 * code from its onPostExecute; other types send at once. The send result arrives as a
 * CodeMessageEvent over EventBus, tagged with this class's name, which onSendSmsEvent matches to
 * ignore events meant for other screens.
 */
package com.belvinex.shejiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.net.BindPhoneCheckRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import app.event.CodeMessageEvent;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.SmsCaptchaRequestBinding;

import okhttp3.Call;

import app.util2.SmsResponseChecker;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 发送验证码请求
 */
public class SmsCaptchaRequestActivity extends BaseActivity {

    public SmsCaptchaRequestBinding binding;
    /**
     * Flow selector read from the "captcha_type" extra, defaulting to 0. Type 3 adds the bind
     * check and type 4 hides the back icon; the value is passed on unchanged to the send call and
     * the submit screen.
     */
    public int captchaType;

    /**
     * A value of 0 means the keyboard is hidden, and the phone field then loses focus.
     */
    private void onKeyboardVisibilityChanged(int visibility) {
        if (visibility == 0) {
            binding.phone.clearFocus();
        }
    }

    /**
     * The class name passed to sendSmsCaptcha is the tag that onSendSmsEvent later compares, so
     * the two must match.
     */
    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        if (binding.phone.getText() != null) {
            // 先校验手机号是否已绑定
            if (captchaType == 3) {
                new SendCaptchaRequest().request(binding.phone.getText().toString());
            } else {
                sendSmsCaptcha("86", binding.phone.getText().toString(), this.getClass().getName(), captchaType);
            }
        }
    }

    public final void readCaptchaType() {
        captchaType = getIntent().getIntExtra("captcha_type", 0);
        // The back navigation icon is removed only for type 4, and only when an action bar is
        // present.
        if (getSupportActionBar() != null && captchaType == 4) {
            getToolbar().setNavigationIcon(null);
        }
    }

    public final void setupListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this, visibility -> onKeyboardVisibilityChanged(visibility));
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked again on every edit, so the button turns off as soon as the text stops
                // matching a mobile number.
                binding.nextButton.setEnabled(
                        binding.phone.getText() != null
                                && RegexUtils.isMobileSimple(binding.phone.getText().toString())
                );
            }
        });
        binding.nextButton.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmsCaptchaRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        readCaptchaType();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so this screen keeps getting send events while it is stopped
        // under the submit screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(CodeMessageEvent event) {
        try {
            // Events whose message is not this class's name belong to other screens and are
            // ignored.
            if (!this.getClass().getName().equals(event.message)) {
                return;
            }
            // A failed send leaves the user on this screen, and no message is shown here.
            if (!(SmsResponseChecker.isSmsRequestSuccess(event) && binding.phone.getText() != null)) {
                return;
            }
            Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
            intent.putExtra("captcha_type", captchaType);
            intent.putExtra("phone", binding.phone.getText().toString());
            intent.putExtra("phone_zone", "86");
            startActivity(intent);
        } catch (Exception e) {
            // Any exception while opening the next screen is shown as a toast with its message.
            ToastUtils2.showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the screen, while the registration lasts
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 发送验证码前先校验手机号是否绑定
     */
    public class SendCaptchaRequest extends BindPhoneCheckRequest {

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }

        /**
         * Shows the loading dialog before the check goes out; both result paths dismiss it.
         */
        @Override
        public Call request(String phone) {
            LoadingManager.getInstance().showLoadingRes(SmsCaptchaRequestActivity.this, R.string.dialog_request_submit);
            return super.request(phone);
        }

        /**
         * Sends the code to whatever number is in the field when the check returns, with the same
         * tag, zone and type as a direct send.
         */
        @Override
        public void onPostExecute(Boolean aBoolean) {
            LoadingManager.getInstance().dismissDialog();
            if (binding.phone.getText() != null) {
                sendSmsCaptcha("86", binding.phone.getText().toString(), SmsCaptchaRequestActivity.this.getClass().getName(), captchaType);
            }
        }
    }
}
