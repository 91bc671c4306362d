package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.UsersSsoModel;
import com.belvinex.shejiao.net.AlipayAuthInfoRequest;
import com.belvinex.shejiao.net.BindAlipayRequest;
import com.belvinex.shejiao.net.BindWechatRequest;
import com.belvinex.shejiao.net.UnbindAccountRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;
import java.util.UUID;

import app.event.AuthResultEvent;
import app.event.IntEvent;

import account.LoginManager;
import account.WeChatApiManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.AccountBindStatusBinding;

import util.ToastUtils2;

/**
 * Bind status of one social account, chosen by the "bind_social_type" extra: 1 WeChat, 3 Alipay.
 * The button binds the account when it is not bound and unbinds it when it is. Every change is
 * saved on the login user and announced with an IntEvent carrying the type.
 */
public class AccountBindStatusActivity extends BaseActivity {
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 3;

    public AccountBindStatusBinding binding;
    public int bindSocialType;
    /**
     * State sent with the WeChat authorization; only the answer carrying it is handled here.
     */
    public String wechatState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountBindStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindSocialType = getIntent().getIntExtra("bind_social_type", TYPE_WECHAT);
        updateBindStatus();
        binding.bindBtn.setOnClickListener(this::onBindClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final boolean isBound() {
        UsersLoginModel user = LoginManager.getInstance().getLoginUser();
        UsersSsoModel sso = user != null ? user.sso : null;
        if (sso == null) {
            return false;
        }
        return !TextUtils.isEmpty(bindSocialType == TYPE_ALIPAY ? sso.alipayUserid : sso.wechatOpenid);
    }

    public final void updateBindStatus() {
        boolean alipay = bindSocialType == TYPE_ALIPAY;
        boolean bound = isBound();
        binding.bindIcon.setImageResource(alipay ? R.mipmap.bind_alipay : R.mipmap.bind_wechat);
        binding.tips01.setText(alipay ? R.string.bind_alipay : R.string.bind_wechat);
        binding.tips02.setText(bound ? R.string.already_bind
                : alipay ? R.string.bind_social_account_tips_01 : R.string.bind_wechat_tips);
        binding.bindBtn.setText(bound ? R.string.unbind : R.string.immediately_bind);
    }

    private void onBindClick(View v) {
        if (isBound()) {
            new OKBottomDialog(this)
                    .setContent(getString(R.string.bind_social_account_tips_04))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setOnOkClick(view -> new UnbindCallback().request(bindSocialType))
                    .show();
        } else if (bindSocialType == TYPE_ALIPAY) {
            new AlipayAuthInfoCallback().request();
        } else {
            requestWechatAuth();
        }
    }

    public final void requestWechatAuth() {
        try {
            if (!WeChatApiManager.getInstance().getApi().isWXAppInstalled()) {
                ToastUtils2.showToastResId(R.string.no_install_wx);
                return;
            }
            wechatState = UUID.randomUUID().toString();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = wechatState;
            WeChatApiManager.getInstance().getApi().sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthEvent(AuthResultEvent event) {
        SendAuth.Resp resp = event.response;
        // Answers to other screens' requests, refusals and answers without a code are ignored.
        if (resp == null || wechatState == null || !wechatState.equals(resp.state)
                || resp.errCode != 0 || TextUtils.isEmpty(resp.code)) {
            return;
        }
        wechatState = null;
        new BindWechatCallback().request(resp.code);
    }

    /**
     * Runs the Alipay SDK's authorization off the main thread and binds with the auth code it
     * returns ("resultStatus" 9000 means authorized).
     */
    public final void startAlipayAuth(String authInfo) {
        new Thread(() -> {
            Map<String, String> result = new AuthTask(AccountBindStatusActivity.this).authV2(authInfo, true);
            runOnUiThread(() -> {
                String authCode = result == null || !"9000".equals(result.get("resultStatus"))
                        ? null : readAuthCode(result.get("result"));
                if (TextUtils.isEmpty(authCode)) {
                    LoadingManager.getInstance().dismissDialog();
                    return;
                }
                new BindAlipayCallback().request(authCode);
            });
        }).start();
    }

    /**
     * The auth_code value of an AuthTask result such as "success=true&auth_code=X&user_id=Y".
     */
    public static String readAuthCode(String result) {
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("auth_code=")) {
                    return pair.substring("auth_code=".length());
                }
            }
        }
        return null;
    }

    /**
     * Saves the new binding on the login user, refreshes the screen and tells the screens showing
     * it (security centre, withdrawal).
     */
    public final void onSsoChanged(UsersSsoModel sso, int messageRes) {
        LoadingManager.getInstance().dismissDialog();
        UsersLoginModel user = LoginManager.getInstance().getLoginUser();
        if (user != null) {
            user.sso = sso;
            LoginManager.getInstance().saveUserInfo(user);
        }
        updateBindStatus();
        ToastUtils2.showToastResId(messageRes);
        EventBus.getDefault().post(new IntEvent(bindSocialType));
    }

    public final void showError(ErrorResult errorResult) {
        LoadingManager.getInstance().dismissDialog();
        if (errorResult != null) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public class BindWechatCallback extends BindWechatRequest {
        @Override
        public okhttp3.Call request(String code) {
            LoadingManager.getInstance().showLoadingRes(AccountBindStatusActivity.this, R.string.dialog_request_submit);
            return super.request(code);
        }

        @Override
        public void onPostExecute(UsersSsoModel result) {
            onSsoChanged(result, R.string.bind_success);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            showError(errorResult);
        }
    }

    public class AlipayAuthInfoCallback extends AlipayAuthInfoRequest {
        @Override
        public okhttp3.Call request() {
            LoadingManager.getInstance().showLoadingRes(AccountBindStatusActivity.this, R.string.dialog_request_submit);
            return super.request();
        }

        @Override
        public void onPostExecute(String authInfo) {
            startAlipayAuth(authInfo);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            showError(errorResult);
        }
    }

    public class BindAlipayCallback extends BindAlipayRequest {
        @Override
        public void onPostExecute(UsersSsoModel result) {
            onSsoChanged(result, R.string.bind_success);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            showError(errorResult);
        }
    }

    public class UnbindCallback extends UnbindAccountRequest {
        @Override
        public okhttp3.Call request(int type) {
            LoadingManager.getInstance().showLoadingRes(AccountBindStatusActivity.this, R.string.dialog_request_submit);
            return super.request(type);
        }

        @Override
        public void onPostExecute(UsersSsoModel result) {
            onSsoChanged(result, R.string.unbind_success);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            showError(errorResult);
        }
    }
}
