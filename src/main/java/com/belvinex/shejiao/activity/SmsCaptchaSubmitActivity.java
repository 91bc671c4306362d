/*
 * Runs the screen where the user types an SMS verification code for a phone number. The phone,
 * zone and captcha type come from the launching Intent, and a 60-second countdown gates the resend
 * link. When every code cell is filled, SmsCaptchaCallback submits the code. On success, the
 * captcha type picks the next step: registration navigation, SMS login through LoginCallback, the
 * password-recovery screen, or phone binding through BindPhoneCallback. Resend results arrive as
 * CodeMessageEvent over EventBus, which is registered in onStart and unregistered in onDestroy;
 * both the back button and the toolbar home button open a confirm-exit dialog.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.BindPhoneRequest;
import com.belvinex.shejiao.net.LoginSmsRequest;
import com.belvinex.shejiao.net.SmsCaptchaSubmitRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.vcedittext.VerificationCodeCallbacks;

import java.text.MessageFormat;
import java.util.List;

import app.event.EmptyEvent;
import app.event.CodeMessageEvent;

import account.AppConfigManager;
import account.ConfigManager;
import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.SmsCaptchaSubmitBinding;

import okhttp3.Call;

import app.util2.SmsResponseChecker;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class SmsCaptchaSubmitActivity extends BaseActivity {

    public String phone; //电话号码
    /**
     * Defaults to 0 when the extra is absent. LoginCallback rewrites it to 0 when the server
     * answers 406.
     */
    public int captchaType; //0:注册;1:登录;2:重置密码;3:绑定手机;4:微信登录绑定手机
    public SmsCaptchaSubmitBinding binding;
    public CountDownTimer countDownTimer;

    /**
     * Country calling code without the plus sign; initData falls back to "86" when the extra is
     * null or empty.
     */
    public String phoneZone;
    /**
     * Set only when the user confirms exit, so the dialog's dismiss listener does not reopen the
     * keyboard while the activity is finishing.
     */
    public boolean cancelled = false;

    private void resendCode(View v) {
        // The class name is passed as a tag, so onSendSmsEvent can pick out the responses to its
        // own requests.
        sendSmsCaptcha(phoneZone, phone, getClass().getName(), captchaType);
    }

    private void onCancelClick(View v) {
        cancelled = true;
        finish();
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.smsCode);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (!cancelled) {
            // Waits 200 ms after the dialog closes before giving focus back to the code field.
            new Handler().postDelayed(this::showKeyboard, 200);
        }
    }

    public final void showExitDialog() {
        KeyboardUtils.hideSoftInput(this);

        // Types 1, 2 and 3 each get their own message; types 0 and 4 both fall through to
        // back_tips_01.
        int id = 0;
        if (captchaType == 1) {
            id = R.string.back_tips_06;
        } else if (captchaType == 2) {
            id = R.string.back_tips_02;
        } else if (captchaType == 3) {
            id = R.string.back_tips_03;
        } else {
            id = R.string.back_tips_01;
        }
        Dialog dialog = new OKBottomDialog(this)
                .setContent(getString(id))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok))
                .setOnOkClickListener(this::onCancelClick);
        dialog.show();
        // Whichever way the dialog closes, onDialogDismiss runs, and the cancelled flag tells a
        // confirmed exit apart from staying.
        dialog.setOnDismissListener(this::onDialogDismiss);
    }

    public final void initSmsCodeNum() {
        ConfigManager.getInstance().getConfig().getSmsCodeNum();
        // The configured code length sets how many cells the input shows, and therefore when
        // onInputCompleted fires.
        binding.smsCode.setFigures(ConfigManager.getInstance().getConfig().getSmsCodeNum());

    }

    public final void initData() {
        phone = getIntent().getStringExtra("phone");
        captchaType = getIntent().getIntExtra("captcha_type", 0);
        phoneZone = getIntent().getStringExtra("phone_zone");
        if (TextUtils.isEmpty(phoneZone)) {
            phoneZone = "86";
        }
        // For example, zone "86" and phone "5551234" display as "(+86)5551234".
        binding.phoneNumber.setText(MessageFormat.format("(+{0}){1}", phoneZone, phone));

        // Counts down 60 seconds, ticking once per second; onSendSmsEvent starts it again after a
        // successful resend.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by integer division, so 59500 ms remaining displays as "59".
                binding.countdown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown is hidden and the resend prompt is shown
                // instead.
                binding.countdownLay.setVisibility(View.GONE);
                binding.nogetCode.setVisibility(View.VISIBLE);
            }

        };

        countDownTimer.start();
    }

    public final void initListeners() {
        binding.smsCode.setOnVerificationCodeChangedListener(new VerificationCodeCallbacks.OnVerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence oldText, int start, int beforeCount, int count) {

            }

            // Fires once every cell is filled. It hides the keyboard, shows the loading dialog and
            // sends the code for checking.
            @Override
            public void onInputCompleted(CharSequence text) {
                // text 验证码内容
                // 对于没有隐藏键盘的手机点击验证码时隐藏键盘
                if (KeyboardUtils.isSoftInputVisible(SmsCaptchaSubmitActivity.this)) {
                    KeyboardUtils.hideSoftInput(binding.smsCode);
                }

                LoadingManager.getInstance().showLoadingRes(SmsCaptchaSubmitActivity.this, R.string.dialog_request_submit);
                SmsCaptchaCallback callback = new SmsCaptchaCallback();
                callback.request(phone, phoneZone, text.toString(), captchaType);
            }
        });

        binding.renewSend.setOnClickListener(this::resendCode);
    }

    /**
     * Registration path, reached when captchaType is 0. It opens the WeChat-binding registration
     * screen when a WeChat app id is configured, otherwise the plain registration screen. It
     * passes on phone, zone and the entered code, then finishes so that back does not return here.
     */
    public final void navigateNext() {
        try {
            String phone = this.phone;
            String verifyCode = binding.smsCode.getText() != null ? binding.smsCode.getText().toString() : "";
            String phoneZone = this.phoneZone;
            Intent it;
            if (AppConfigManager.getInstance().hasWxAppId()) {
                it = new Intent(SmsCaptchaSubmitActivity.this, RegisterBindWechatActivity.class);
            } else {
                it = new Intent(SmsCaptchaSubmitActivity.this, RegisterSubmitActivity.class);
            }
            it.putExtra("phone", phone);
            it.putExtra("phone_zone", phoneZone);
            it.putExtra("sms_code", verifyCode);
            SmsCaptchaSubmitActivity.this.startActivity(it);
            SmsCaptchaSubmitActivity.this.finish();
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SmsCaptchaSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The cell count is set before listeners are attached, so completion is judged against the
        // configured length.
        initSmsCodeNum();
        initData();
        initListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        //对于没有隐藏键盘的手机-单击验证码后点击其他位置
        if (KeyboardUtils.isSoftInputVisible(SmsCaptchaSubmitActivity.this)) {
            KeyboardUtils.hideSoftInput(binding.smsCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 200 ms delay gives the window time to come forward before the keyboard is requested;
        // onPause hides it again.
        new Handler().postDelayed(this::restoreKeyboard, 200);
    }

    private void restoreKeyboard() {
        //打开软键盘
        KeyboardUtils.showSoftInput(binding.smsCode);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * An inner class, so the request callbacks can reach binding, phone, phoneZone and captchaType
     * of the enclosing activity.
     */
    public class SmsCaptchaCallback extends SmsCaptchaSubmitRequest {

        private void refocusInput() {
            KeyboardUtils.showSoftInput(binding.smsCode);
        }

        @Override
        public void onErrorResult(ErrorResult result) {

            LoadingManager.getInstance().dismissDialog();

            ToastUtils2.showToast(result.msg);

            // Clearing the cells lets the user type a fresh code, and onInputCompleted fires again
            // once it is full.
            binding.smsCode.setText(""); //出错时清空输入

            new Handler().postDelayed(this::refocusInput, 200);
        }

        @Override
        public void onPostExecute(String data) {

            try {
                LoadingManager.getInstance().dismissDialog();

                String phone = SmsCaptchaSubmitActivity.this.phone;
                // The code is read back from the input view rather than taken from the text passed
                // to request. The two match unless the field changed in between.
                String verifyCode = binding.smsCode.getText() != null ? binding.smsCode.getText().toString() : "";
                String phoneZone = SmsCaptchaSubmitActivity.this.phoneZone;
                // Types 0 and 1 leave this screen through navigateNext or the login result. Type 2
                // opens RecoverPwdActivity without finishing this one. Types 3 and 4 bind the
                // phone, with BindPhoneCallback showing its own loading dialog.
                if (captchaType == 0) {
                    navigateNext();
                } else if (captchaType == 1) { //执行登录请求
                    // The loading dialog was dismissed above, so it is shown again for the
                    // follow-up login request.
                    LoadingManager.getInstance().showLoadingRes(SmsCaptchaSubmitActivity.this, R.string.dialog_request_submit);
                    LoginCallback callback = new LoginCallback();
                    callback.request(phone, phoneZone, verifyCode, "", "");
                } else if (captchaType == 2) { //跳转到重置密码

                    Intent intent = new Intent(SmsCaptchaSubmitActivity.this, RecoverPwdActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("phone_zone", phoneZone);
                    intent.putExtra("sms_code", verifyCode);
                    SmsCaptchaSubmitActivity.this.startActivity(intent);

                } else if (captchaType == 3 || captchaType == 4) { //绑定手机

                    BindPhoneCallback callback = new BindPhoneCallback();
                    callback.request(phone, verifyCode, phoneZone);

                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public class LoginCallback extends LoginSmsRequest {

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();

            // A 406 on login sends the user back to the caller as a registration case. captchaType
            // is set to 0 first, so the result Intent carries 0 along with phone, code and zone
            // under RESULT_OK.
            if (result.code == 406) {
                captchaType = 0;

                //数据返回给父页面
                Intent intent = new Intent();
                intent.putExtra("phone", SmsCaptchaSubmitActivity.this.phone);
                intent.putExtra("captcha_type", SmsCaptchaSubmitActivity.this.captchaType);
                intent.putExtra("sms_code", SmsCaptchaSubmitActivity.this.binding.smsCode.getText() != null ? SmsCaptchaSubmitActivity.this.binding.smsCode.getText().toString() : "");
                intent.putExtra("phone_zone", SmsCaptchaSubmitActivity.this.phoneZone);
                SmsCaptchaSubmitActivity.this.setResult(RESULT_OK, intent);
                SmsCaptchaSubmitActivity.this.finish();
            } else {
                ToastUtils2.showToast(result.msg);
            }
        }

        @Override
        public void onPostExecute(UsersLoginModel dataModel) {
            try {
                LoadingManager.getInstance().dismissDialog();
                LoginManager.getInstance().handleLoginResult(SmsCaptchaSubmitActivity.this, dataModel);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public class BindPhoneCallback extends BindPhoneRequest {

        /**
         * Shows the loading dialog before delegating, so every bind request gets one without the
         * caller adding it.
         */
        @Override
        public Call request(String phone, String smsCode, String phoneZone) {
            LoadingManager.getInstance().showLoadingRes(SmsCaptchaSubmitActivity.this, R.string.dialog_request_submit);
            return super.request(phone, smsCode, phoneZone);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);

        }

        @Override
        public void onPostExecute(String phoneNum) {
            try {
                LoadingManager.getInstance().dismissDialog();

                // An empty or null number only dismisses the loading dialog; no user data is saved
                // and no navigation happens.
                if (!TextUtils.isEmpty(phoneNum)) {
                    LoginManager.getInstance().getLoginUser().phone = phoneNum;
                    LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
                    // Posted after the updated user is saved, so subscribers see the new phone
                    // number.
                    EventBus.getDefault().post(new EmptyEvent());


                    //微信登录绑定手机
                    if (captchaType == 4) {
                        LoginManager.getInstance().getLoginUser().isToBindPhone = false; //标记是否去绑定手机

                        List<Activity> activities = com.blankj.utilcode.util.ActivityUtils.getActivityList();
                        // Finishes every activity except those of the class of the list's last
                        // entry.
                        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(activities.get(activities.size() - 1).getClass());

                    } else {
                        Intent intent = new Intent(SmsCaptchaSubmitActivity.this, SecurityCenterActivity.class);
                        // CLEAR_TOP brings back an existing SecurityCenterActivity and closes the
                        // activities above it, this one included, when it is already in the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SmsCaptchaSubmitActivity.this.startActivity(intent);
                    }

                    ToastUtils2.showToastResId(R.string.bind_success);
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pairs with the registration in onStart; onStart checks isRegistered, so repeated starts
        // do not register twice.
        EventBus.getDefault().unregister(this);//取消注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(CodeMessageEvent event) {
        try {
            // Ignores events tagged for other screens; the tag is the class name that resendCode
            // passes.
            if (!this.getClass().getName().equals(event.message)) {
                return;
            }

            if (SmsResponseChecker.isSmsRequestSuccess(event)) {
                binding.countdownLay.setVisibility(View.VISIBLE);
                binding.nogetCode.setVisibility(View.GONE);
                // Restarts the full 60-second countdown and swaps the resend prompt back to the
                // timer.
                countDownTimer.start();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow takes the same confirm-exit path as the back button.
        if (itemId == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
