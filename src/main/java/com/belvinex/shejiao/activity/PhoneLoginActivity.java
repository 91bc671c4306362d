package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.ThirdAccountBaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.WechatUserInfo;
import com.belvinex.shejiao.net.LoginRegisterWayRequest;
import com.belvinex.shejiao.net.LoginWechatRequest;
import com.belvinex.shejiao.net.WechatUserInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.UUID;

import app.event.AuthResultEvent;
import app.event.CodeMessageEvent;

import account.AppConfigManager;
import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.PhoneLoginBinding;

import okhttp3.Call;

import app.util2.SmsResponseChecker;
import util.ToastUtils2;

/**
 * Sign-in by phone number, opened from LoginActivity once privacy has been agreed there (the
 * "phone" extra prefills the field). The number decides between the SMS code and the password
 * screen; WeChat sign-in is offered beside it when a WeChat app id is configured.
 */
public class PhoneLoginActivity extends ThirdAccountBaseActivity {

    public PhoneLoginBinding binding;
    public String wechatState;
    public int captchaType;

    public String wxOpenid = "";
    public String unionid = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        bindListeners();

        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            binding.phone.setText(phone);
        }
        binding.thirdAccount.layout.setVisibility(AppConfigManager.getInstance().hasWxAppId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered until onDestroy, so an answer arriving while another app is in front still
        // reaches this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    public final void bindListeners() {
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.next.setEnabled(binding.phone.getText() != null
                        && RegexUtils.isMobileSimple(binding.phone.getText().toString()));
            }
        });

        binding.next.setOnClickListener(this::onNextClicked);
        binding.thirdAccount.wechatLogin.setOnClickListener(this::onWechatLoginClicked);
    }

    private void onNextClicked(View view) {
        KeyboardUtils.hideSoftInput(this);
        if (binding.phone.getText() == null) {
            return;
        }
        new PhoneLoginRequest().request("86", binding.phone.getText().toString());
    }

    private void onWechatLoginClicked(View view) {
        // A fresh state per attempt, so an answer to an earlier attempt is ignored.
        wechatState = UUID.randomUUID().toString();
        requestWechatAuth(wechatState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(CodeMessageEvent event) {
        try {
            // Only the SMS request sent from this screen, tagged with its class name.
            if (!getClass().getName().equals(event.message)) {
                return;
            }
            if (!SmsResponseChecker.isSmsRequestSuccess(event) || binding.phone.getText() == null) {
                return;
            }
            Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
            intent.putExtra("captcha_type", captchaType);
            intent.putExtra("phone", binding.phone.getText().toString());
            intent.putExtra("phone_zone", "86");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(AuthResultEvent event) {
        try {
            if (event.response == null || !TextUtils.equals(event.response.state, wechatState)) {
                return;
            }
            isAuthorizing = false;
            if (event.response.errCode != 0 || TextUtils.isEmpty(event.response.code)) {
                return;
            }
            new WechatInfoRequest().request(event.response.code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信账号注册
     */
    public void openWechatRegister(WechatUserInfo userInfo) {
        Intent intent = new Intent(this, RegisterSubmitActivity.class);
        intent.putExtra("nickname", userInfo.nickname);
        intent.putExtra("gender", userInfo.sex);
        intent.putExtra("wx_openid", wxOpenid);
        intent.putExtra("access_token", userInfo.access_token);
        intent.putExtra("type", 1);
        intent.putExtra("faceurl", userInfo.headimgurl);
        intent.putExtra("unionid", unionid);
        intent.putExtra("refresh_token", userInfo.refresh_token);
        startActivity(intent);
    }

    /**
     * 请求登录方式: 0 and 1 send an SMS code of that type, 2 opens password sign-in.
     */
    public class PhoneLoginRequest extends LoginRegisterWayRequest {

        @Override
        public Call request(String phone_zone, String phone) {
            LoadingManager.getInstance().showLoadingRes(PhoneLoginActivity.this, R.string.dialog_request_submit);
            return super.request(phone_zone, phone);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }

        @Override
        public void onPostExecute(Integer integer) {
            try {
                LoadingManager.getInstance().dismissDialog();
                if (binding.phone.getText() == null) {
                    return;
                }
                if (integer == 1 || integer == 0) {
                    captchaType = integer;
                    sendSmsCaptcha("86", binding.phone.getText().toString(), PhoneLoginActivity.this.getClass().getName(), captchaType);
                } else if (integer == 2) {
                    Intent intent = new Intent(PhoneLoginActivity.this, AccountPwdLoginActivity.class);
                    intent.putExtra("phone_zone", "86");
                    intent.putExtra("phone", binding.phone.getText().toString());
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 微信获取用户信息; the loading dialog stays up until WechatLoginRequest answers.
     */
    public class WechatInfoRequest extends WechatUserInfoRequest {

        @Override
        public Call request(String code) {
            LoadingManager.getInstance().showLoadingRes(ActivityUtils.getTopActivity(), R.string.dialog_request_submit);
            return super.request(code);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }

        @Override
        public void onPostExecute(WechatUserInfo dataModel) {
            if (dataModel == null || TextUtils.isEmpty(dataModel.openid) || TextUtils.isEmpty(dataModel.unionid)) {
                LoadingManager.getInstance().dismissDialog();
                return;
            }
            wxOpenid = dataModel.openid;
            unionid = dataModel.unionid;
            new WechatLoginRequest(dataModel).request(wxOpenid);
        }
    }

    /**
     * 微信授权登录; 404 means no account yet, which leads to registration with the WeChat profile.
     */
    public class WechatLoginRequest extends LoginWechatRequest {

        public WechatUserInfo userInfo;

        public WechatLoginRequest(WechatUserInfo model) {
            userInfo = model;
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            if (errorResult == null) {
                return;
            }
            if (errorResult.code != 404) {
                ToastUtils2.showToast(errorResult.msg);
                return;
            }
            openWechatRegister(userInfo);
        }

        @Override
        public void onPostExecute(UsersLoginModel model) {
            LoadingManager.getInstance().dismissDialog();
            LoginManager.getInstance().handleLoginResult(PhoneLoginActivity.this, model);
        }
    }
}
