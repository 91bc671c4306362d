/*
 * Runs the login screen, which offers three ways in: carrier one-key login through
 * PhoneNumberAuthHelper, SMS login by phone number, and WeChat authorization. Every path goes
 * through requestPrivacyCheck, which either goes ahead at once or shows PrivacyPolicyDialog. After
 * that, handleLoginAction dispatches on an action code: 0 for WeChat, 1 for the phone lookup, 2 to
 * tap the auth page's login view, and 3 to open PhoneLoginActivity. Network results come back
 * through inner request subclasses and EventBus events, which then log in through LoginManager or
 * open the SMS, password or registration screens. The flags privacyAgreed, authProtocolChecked and
 * oneKeyEnabled are shared state that decide which branch each callback takes.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.manager.FeatureManager;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.ThirdAccountBaseActivity;
import com.belvinex.shejiao.dialog.PrivacyPolicyDialog;
import com.belvinex.shejiao.model.MobileAuthLoginRegisterModel;
import com.belvinex.shejiao.model.PrivacyPolicyTagsModel;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.WechatUserInfo;
import com.belvinex.shejiao.net.LoginRegisterWayRequest;
import com.belvinex.shejiao.net.LoginWechatRequest;
import com.belvinex.shejiao.net.MobileAuthRequest;
import com.belvinex.shejiao.net.WechatUserInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.List;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.event.AuthResultEvent;
import app.event.CodeMessageEvent;

import app.payment.AuthHelper;

import account.AppConfigManager;
import account.LocationHelper;
import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.ui.binding.LoginBinding;

import okhttp3.Call;

import app.util2.ThemeColorUtil;
import app.util2.PrefsHelper;
import app.util2.SmsResponseChecker;
import app.util2.PrivacyPolicyHelper;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity stays registered on EventBus from its first onStart until onDestroy, so
 * onSendSmsEvent and onWechatLoginEvent get events on the main thread for that whole span,
 * including while the screen is stopped.
 */
public class LoginActivity extends ThirdAccountBaseActivity {

    /**
     * A random UUID is made for each WeChat authorization, and onWechatLoginEvent drops any
     * response whose state differs, so only the latest request is handled.
     */
    public String wechatState;
    public LoginBinding binding;
    /**
     * Holds the registration-way result (0 or 1) from PhoneLoginRequest, so the SMS event can
     * forward it to SmsCaptchaSubmitActivity as captcha_type.
     */
    public int captchaType;
    /**
     * Stays null unless setupOneKeyLogin passes its config check; the privacy code and
     * MobileAuthLoginRequest test it for null before use.
     */
    public PhoneNumberAuthHelper authHelper;

    /**
     * Filled from the WeChat user-info response and read later by openWechatRegister, which sends
     * both ids to registration.
     */
    public String wxOpenid = "";
    public String unionid = "";

    /**
     * Consent from this screen's own checkbox; requestPrivacyCheck reads it when privacyReq is 0.
     */
    public boolean privacyAgreed = false;
    /**
     * Consent for the one-key auth page (privacyReq 1), set only when the dialog is confirmed;
     * startAuthLogin resets it to false each time it opens that page.
     */
    public boolean authProtocolChecked = false;
    /**
     * True during the first, automatic one-key attempt; callbacks use it to tell that attempt from
     * later ones, and most one-key callbacks and the other-login button clear it.
     */
    public boolean oneKeyEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && getToolbar() != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_close_24px);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Listeners are bound before restoreLastPhone, so filling in a saved number fires the text
        // watcher and enables the next button when the number is valid; setupOneKeyLogin runs last
        // because it may override the visibilities that setupViews sets.
        setupViews();
        bindListeners();
        restoreLastPhone();
        setupOneKeyLogin();
    }

    // ================== 初始化与生命周期 ==================

    @Override
    public void onDestroy() {
        // Unregistering here balances the guarded register in onStart; location updates from
        // LocationHelper are also stopped.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        LocationHelper.getInstance().stopLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(CodeMessageEvent event) {
        try {
            // event.message carries the tag that PhoneLoginRequest passes to sendSmsCaptcha, which
            // is this class name, so SMS results from other screens are ignored.
            if (!getClass().getName().equals(event.message)) {
                return;
            }
            if (!SmsResponseChecker.isSmsRequestSuccess(event)) {
                return;
            }

            if (binding.phone.getText() == null) {
                return;
            }

            // Forwards the typed number, the fixed zone 86 and the captchaType chosen by
            // PhoneLoginRequest.
            Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
            intent.putExtra("captcha_type", captchaType);
            intent.putExtra("phone", binding.phone.getText().toString());
            intent.putExtra("phone_zone", "86");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // ================== 事件总线 ==================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(AuthResultEvent event) {
        try {
            // A response whose state does not match wechatState belongs to another request and is
            // dropped before any flag changes.
            if (!event.response.state.equals(wechatState)) {
                return;
            }
            // Clears the inherited isAuthorizing flag for every matching response, success or not,
            // before the error code is checked.
            isAuthorizing = false;
            if (event.response.errCode != 0) {
                return;
            }
            String code = event.response.code;//就是授权得到的code

            if (TextUtils.isEmpty(code)) {
                return;
            }
            // Starts the chain WechatInfoRequest then WechatLoginRequest; the loading dialog shown
            // here stays up until the second request ends, or until the first fails or its profile
            // is rejected.
            new WechatInfoRequest().request(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================== 初始化UI与监听 ==================

    /**
     * 键盘
     */
    private void onKeyboardStateChanged(int state) {
        // 键盘收起
        if (state == 0) {
            // Removes focus from the phone field once the keyboard reports the collapsed state 0.
            binding.phone.clearFocus();
        }
    }

    /**
     * 短信登录
     */
    private void onSmsLoginClicked(View view) {
        // Action 1 (phone lookup) under the screen's own consent (privacyReq 0).
        requestPrivacyCheck(this, 1, 0);
    }

    /**
     * 微信登录
     */
    private void onWechatLoginClicked(View view) {
        // Action 0 (WeChat) under the screen's own consent (privacyReq 0).
        requestPrivacyCheck(this, 0, 0);
    }

    /**
     * 切换协议
     */
    private void onPrivacyCheckClicked(View view) {
        // Only flips the local flag and redraws; the consent reaches preferences later, through
        // savePrivacyAgreement, when an action actually runs.
        privacyAgreed = !privacyAgreed;
        updateCheckboxState();
    }

    /**
     * 其他方式登录(手动点击)
     */
    private void onOtherLoginClicked(View view) {
        // Clearing oneKeyEnabled before retrying means a later token failure in setupOneKeyLogin
        // goes to the privacy check and PhoneLoginActivity instead of only revealing the manual
        // form.
        oneKeyEnabled = false;
        setupOneKeyLogin();
    }

    private void onAuthPageEvent(String code, Context context, String pageData) {
        try {
            // pageData is JSON from the auth page; a malformed string or a missing isChecked field
            // throws, and the catch swallows it.
            JsonObject object = JsonParser.parseString(pageData).getAsJsonObject();

            // 点击登录按钮时未勾选协议
            if ("700002".equals(code)) {
                if (!object.get("isChecked").getAsBoolean()) {
                    // Asks for consent on behalf of the auth page (privacyReq 1); on confirm,
                    // action 2 taps that page's login view so login continues without a second
                    // tap.
                    requestPrivacyCheck(ActivityUtils.getTopActivity(), 2, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPrivacyConfirmed(int privacyReq, int actionCode) {
        // privacyReq 0 records the screen checkbox, and privacyReq 1 records auth-page consent and
        // also ticks the SDK's own protocol box. With privacyReq 1 and no authHelper nothing is
        // recorded, yet the action still runs.
        if (privacyReq == 0) {
            privacyAgreed = true;
            updateCheckboxState();
        } else if (authHelper != null) {
            if (privacyReq == 1) {
                authProtocolChecked = true;
                authHelper.setProtocolChecked(true);
            }
        }
        handleLoginAction(actionCode);
    }

    /**
     * 初始化一键登录
     */
    public final void setupOneKeyLogin() {
        // One-key login is tried only when the is_first_login preference is true (default true)
        // and the config reports the auth secret; otherwise the manual form is shown at once and
        // no helper is created.
        if (!(PrefsHelper.getBoolean2(this, "is_first_login", true) && AppConfigManager.getInstance().hasAliyunSecret())) {
            binding.loadingAnimationView.setVisibility(View.GONE);
            binding.loginContentLay.setVisibility(View.VISIBLE);
            binding.phoneAuthLogin.setVisibility(View.GONE);
            return;
        }

        // 禁用 CRASH SDK
        FeatureManager.getInstance().put("CRASH_SDK", false);
        // 登录鉴权
        authHelper = AuthHelper.getAuthHelper(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String response) {
                try {
                    // Only code 600024 leads anywhere, and it opens the auth page; other success
                    // codes are ignored.
                    TokenRet tokenRet = TokenRet.fromJson(response);
                    // 获取本机号码校验返回，请求登录
                    if ("600024".equals(tokenRet.getCode())) {
                        // 启动授权登录页面
                        startAuthLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String response) {
                // On the automatic attempt, a failure just reveals the manual form and hides the
                // other-login button. After the user has tapped that button, a failure instead
                // asks for consent and then opens PhoneLoginActivity (action 3).
                if (oneKeyEnabled) {
                    binding.phoneAuthLogin.setVisibility(View.GONE);
                    binding.loadingAnimationView.setVisibility(View.GONE);
                    binding.loginContentLay.setVisibility(View.VISIBLE);
                    oneKeyEnabled = false;
                } else {
                    requestPrivacyCheck(LoginActivity.this, 3, 0);
                }
            }
        });
    }

    public final void restoreLastPhone() {
        // Prefills the last number saved under login_phone; an empty or missing value leaves the
        // field as it is.
        String lastPhone = PrefsHelper.getString2(this, "login_phone");
        if (!TextUtils.isEmpty(lastPhone)) {
            binding.phone.setText(lastPhone);
        }
    }

    /**
     * 绑定View监听
     */
    public final void bindListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardStateChanged);

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button stays disabled until the text passes RegexUtils.isMobileSimple,
                // so the phone branch of handleLoginAction is reached only with a number of mobile
                // form.
                binding.next.setEnabled(binding.phone.getText() != null
                        && RegexUtils.isMobileSimple(binding.phone.getText().toString()));
            }
        });

        binding.next.setOnClickListener(this::onSmsLoginClicked);
        binding.includeThirdAccount.wechatLogin.setOnClickListener(this::onWechatLoginClicked);
        binding.includeAgreement.checkbox.setOnClickListener(this::onPrivacyCheckClicked);
        binding.phoneAuthLogin.setOnClickListener(this::onOtherLoginClicked);
    }

    /**
     * 启动登录授权页面
     */
    public final void startAuthLogin() {
        try {
            // Reset on each launch, so consent for the auth page has to be confirmed through the
            // dialog again every time it opens.
            authProtocolChecked = false;
            AuthHelper.configureAndLogin(this, authHelper, new TokenResultListener() {
                @Override
                public void onTokenSuccess(String response) {
                    try {
                        TokenRet tokenRet = TokenRet.fromJson(response);
                        // On 600001, the manual form is revealed behind the auth page after a 500
                        // ms delay.
                        if ("600001".equals(tokenRet.getCode())) {
                            binding.loadingAnimationView
                                    .postDelayed(() -> {
                                        binding.loadingAnimationView.setVisibility(View.GONE);
                                        binding.loginContentLay.setVisibility(View.VISIBLE);
                                    }, 500L);
                        }
                        if ("600000".equals(tokenRet.getCode())) {
                            // 取token成功，请求登录
                            new MobileAuthLoginRequest().request(tokenRet.getToken());
                        }
                        // Any success callback ends the automatic phase, so later failures count
                        // as user-driven.
                        oneKeyEnabled = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTokenFailed(String response) {
                    try {
                        // Each failure first closes the auth page, then the code decides what the
                        // activity shows.
                        authHelper.hideLoginLoading();
                        authHelper.quitLoginPage();

                        TokenRet tokenRet = TokenRet.fromJson(response);
                        // Codes 700000 or 700001, or a failure during the automatic phase, fall
                        // back to the manual form; otherwise PhoneLoginActivity opens only if
                        // auth-page consent was confirmed through the dialog.
                        if ("700000".equals(tokenRet.getCode()) || "700001".equals(tokenRet.getCode()) || oneKeyEnabled) {
                            binding.loadingAnimationView.setVisibility(View.GONE);
                            binding.loginContentLay.setVisibility(View.VISIBLE);
                        } else {
                            if (authProtocolChecked) {
                                openPhoneLogin();
                            }
                        }
                        // The other-login button is hidden only when this is the automatic phase
                        // and the button is currently visible; in every other case it becomes
                        // visible. For example, a first failure with the button shown gives GONE,
                        // and any later failure gives VISIBLE.
                        binding.phoneAuthLogin.setVisibility(oneKeyEnabled && binding.phoneAuthLogin.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        oneKeyEnabled = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, (code, context, pageData) -> onAuthPageEvent(code, context, pageData), new AbstractPnsViewDelegate() {
                @Override
                public void onViewCreated(View view) {
                    // The custom auth-page view shows the third-party block only when a WeChat app
                    // id is configured; its WeChat button uses action 0 with auth-page consent
                    // (privacyReq 1).
                    view.findViewById(R.id.include_third_account).setVisibility(AppConfigManager.getInstance().hasWxAppId() ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.wechat_login).setOnClickListener(this::onWechatLoginClick);
                }


                private void onWechatLoginClick(View view) {
                    requestPrivacyCheck(ActivityUtils.getTopActivity(), 0, 1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        // Draws the checkbox from privacyAgreed, which starts false.
        updateCheckboxState();
        // 用户协议
        List<PrivacyPolicyTagsModel> policyTags = PrivacyPolicyHelper.buildPolicyTags(this, null, R.string.privacy_prefix, R.string.privacy_suffix);
        // LinkMovementMethod makes the policy spans respond to taps, and the transparent highlight
        // hides the tap color.
        binding.includeAgreement.policyView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.includeAgreement.policyView.setText(PrivacyPolicyHelper.buildSpannable(this, policyTags, R.string.agree_privacy_policy, null));
        binding.includeAgreement.policyView.setHighlightColor(Color.TRANSPARENT);

        // When one-key login is possible, the loading animation shows and the manual form stays
        // hidden until a one-key callback reveals it; otherwise the form shows at once.
        binding.loadingAnimationView.setVisibility(AppConfigManager.getInstance().hasAliyunSecret() ? View.VISIBLE : View.GONE);
        binding.loginContentLay.setVisibility(AppConfigManager.getInstance().hasAliyunSecret() ? View.GONE : View.VISIBLE);

        // The WeChat block and the other-login button appear only when their config is present.
        binding.includeThirdAccount.layout.setVisibility(AppConfigManager.getInstance().hasWxAppId() ? View.VISIBLE : View.GONE);
        binding.phoneAuthLogin.setVisibility(AppConfigManager.getInstance().hasAliyunSecret() ? View.VISIBLE : View.GONE);
    }

    // ================== 隐私交互 ==================

    /**
     * 处理登录Action
     */
    public final void handleLoginAction(int actionCode) {
        // Dispatch table: 0 is WeChat authorization, 1 is the registration-way lookup for the
        // typed number, 2 taps the one-key page's login view, and 3 opens PhoneLoginActivity.
        // Consent is saved first in every case, and any other code only saves consent.
        try {
            // 存储同意状态
            savePrivacyAgreement();

            if (actionCode == 0) {
                // A fresh state per request lets onWechatLoginEvent match only this
                // authorization's response.
                wechatState = UUID.randomUUID().toString();
                //初始化登录
                requestWechatAuth(wechatState);
            } else if (actionCode == 1) {
                KeyboardUtils.hideSoftInput(this);

                if (binding.phone.getText() == null) {
                    return;
                }

                // 请求注册方式
                new PhoneLoginRequest().request("86", binding.phone.getText().toString());
            } else if (actionCode == 2) {
                // Action 2 only has an effect while the SDK's LoginAuthActivity is on top;
                // otherwise only the consent is saved.
                if (ActivityUtils.getTopActivity() instanceof LoginAuthActivity) {
                    RelativeLayout view = ((LoginAuthActivity) ActivityUtils.getTopActivity()).findViewById(com.netc.ayhjy.R.id.authsdk_login_view);
                    if (view != null) {
                        view.performClick();
                    }
                }
            } else if (actionCode == 3) {
                openPhoneLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 运行隐私检测
     */
    public final void requestPrivacyCheck(Activity context, int actionCode, int privacyReq) {
        try {
            // Applies AppTheme to the target activity, which may be the SDK auth page returned by
            // ActivityUtils.getTopActivity(), before the dialog is built on it.
            context.setTheme(R.style.AppTheme);

            KeyboardUtils.hideSoftInput(context);

            // privacyReq chooses which consent counts: 0 uses privacyAgreed and 1 uses
            // authProtocolChecked. Any other value always shows the dialog.
            if (privacyReq == 0 && privacyAgreed || (authProtocolChecked && privacyReq == 1)) {
                // 已同意
                handleLoginAction(actionCode);
                return;
            }
            // The dialog gets the carrier name only for auth-page consent when a helper exists;
            // otherwise it gets null.
            String operatorName = (authHelper != null && privacyReq == 1) ? authHelper.getCurrentCarrierName() : null;
            PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(context, operatorName);
            // Confirming records the matching flag in onPrivacyConfirmed and then runs the same
            // action.
            policyDialog.setListener(() -> onPrivacyConfirmed(privacyReq, actionCode));
            policyDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新Checkbox状态
     */
    public final void updateCheckboxState() {
        // Tints the icon with the theme's primary color when agreed and with my_color_secondary
        // otherwise, and swaps the icon to match.
        int color = privacyAgreed ? ThemeColorUtil.getThemeColor(this, android.R.attr.colorPrimary) : getResources().getColor(R.color.my_color_secondary);
        binding.includeAgreement.checkbox.setColorFilter(color);
        binding.includeAgreement.checkbox.setImageResource(privacyAgreed ? R.mipmap.icon_checked_04 : R.mipmap.icon_checked_03);
    }

    /**
     * 隐私保护协议
     */
    public final void savePrivacyAgreement() {
        // Either consent flag is enough to store is_login_agree_privacy and notify MyApplication;
        // with neither set, nothing is written.
        if (privacyAgreed || authProtocolChecked) {
            PrefsHelper.putBoolean2(this, "is_login_agree_privacy", true);
            MyApplication.getInstance().resetLoginPrivacy();
        }
    }

    // ================== 页面跳转 ==================

    /**
     * 注册流程
     */
    public final void openRegisterPage(MobileAuthLoginRegisterModel model) {
        try {
            // Null model fields become empty strings, so the extras are never null.
            String phone = model.phone != null ? model.phone : "";
            String code = model.code != null ? model.code : "";
            String phoneZone = model.zone != null ? model.zone : "";

            // Registration goes to RegisterBindWechatActivity when a WeChat app id is configured,
            // otherwise to RegisterSubmitActivity.
            Intent intent = new Intent(this, AppConfigManager.getInstance().hasWxAppId() ? RegisterBindWechatActivity.class : RegisterSubmitActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("phone_zone", phoneZone);
            intent.putExtra("sms_code", code);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号登录
     */
    public final void openPhoneLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        // Passes the typed number, or an empty string if the field has no text.
        intent.putExtra("phone", binding.phone.getText() == null ? "" : binding.phone.getText().toString());
        startActivity(intent);
    }

    /**
     * 微信账号注册
     */
    public void openWechatRegister(
            String nickname,
            int sex,
            String headimgurl,
            String access_token,
            String refresh_token) {
        // openid and unionid come from the fields set by WechatInfoRequest, not from parameters,
        // and type is fixed at 1.
        Intent intent = new Intent(this, RegisterSubmitActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("gender", sex);
        intent.putExtra("wx_openid", wxOpenid);
        intent.putExtra("access_token", access_token);
        intent.putExtra("type", 1);
        intent.putExtra("faceurl", headimgurl);
        intent.putExtra("unionid", unionid);
        intent.putExtra("refresh_token", refresh_token);
        startActivity(intent);
    }

    // ================== 网络请求任务类 ==================

    /**
     * 一键登录请求
     */
    public class MobileAuthLoginRequest extends MobileAuthRequest {

        /**
         * A failed one-key login closes the auth page and offers phone login; the dialog is
         * skipped if auth-page consent was already confirmed through it.
         */
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                ToastUtils2.showToast(errorResult.msg);
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                    authHelper.quitLoginPage();
                }
                requestPrivacyCheck(LoginActivity.this, 3, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(MobileAuthLoginRegisterModel model) {
            try {
                // Type 1 hands the users model to LoginManager; any other value opens registration
                // with the returned phone, zone and code.
                if (model.type == 1) {
                    // 执行登录
                    LoginManager.getInstance().handleLoginResult(LoginActivity.this, model.users);
                } else {
                    openRegisterPage(model);
                }
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                    // The auth page is closed after either outcome.
                    authHelper.quitLoginPage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 手机号登录
     */
    public class PhoneLoginRequest extends LoginRegisterWayRequest {

        @Override
        public Call request(String phone_zone, String phone) {
            // Shows the loading dialog before the call, and both result callbacks dismiss it.
            LoadingManager.getInstance().showLoadingRes(LoginActivity.this, R.string.dialog_request_submit);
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
                // Both 0 and 1 send an SMS code and keep the value as captchaType, and 2 opens
                // password login; any other value only closes the loading dialog.
                if (integer == 1 || integer == 0) {
                    captchaType = integer;
                    if (binding.phone.getText() != null) {
                        // The class name is the tag that onSendSmsEvent matches when the SMS
                        // result arrives.
                        sendSmsCaptcha("86", binding.phone.getText().toString(), LoginActivity.this.getClass().getName(), captchaType);
                    }
                } else if (integer == 2 && binding.phone.getText() != null) {
                    Intent intent = new Intent(LoginActivity.this, AccountPwdLoginActivity.class);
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
     * 微信授权登录请求
     */
    public class WechatLoginRequest extends LoginWechatRequest {

        /**
         * Kept so that a 404 result can prefill registration with the WeChat profile.
         */
        public WechatUserInfo userInfo;

        public WechatLoginRequest(WechatUserInfo model) {
            userInfo = model;
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();

            // A null error only closes the dialog, a 404 leads to registration, and any other code
            // shows its message.
            if (errorResult == null) {
                return;
            }

            if (errorResult.code != 404) {
                ToastUtils2.showToast(errorResult.msg);
                return;
            }
            //跳转到注册
            openWechatRegister(userInfo.nickname, userInfo.sex, userInfo.headimgurl, userInfo.access_token, userInfo.refresh_token);
        }

        @Override
        public void onPostExecute(UsersLoginModel model) {
            LoadingManager.getInstance().dismissDialog();

            LoginManager.getInstance().handleLoginResult(LoginActivity.this, model);
        }
    }

    /**
     * 微信获取用户信息
     */
    public class WechatInfoRequest extends WechatUserInfoRequest {

        @Override
        public Call request(String code) {
            // The loading dialog opened here is not dismissed on success; WechatLoginRequest
            // closes it later.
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
            // Both openid and unionid are required; a missing profile or either id ends the flow
            // quietly after closing the dialog.
            if (dataModel == null || TextUtils.isEmpty(dataModel.openid) || TextUtils.isEmpty(dataModel.unionid)) {
                LoadingManager.getInstance().dismissDialog();
                return;
            }
            wxOpenid = dataModel.openid;
            unionid = dataModel.unionid;
            // Logs in with the openid; the stored ids and dataModel feed registration if that
            // login returns 404.
            new WechatLoginRequest(dataModel).request(wxOpenid);
        }
    }
}
