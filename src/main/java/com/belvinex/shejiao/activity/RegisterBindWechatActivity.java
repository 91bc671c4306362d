/*
 * Registration screen where a user who has entered a phone number and SMS code can link a WeChat
 * account or skip to the submit screen. A click starts WeChat authorization with a fresh random
 * state. The answer arrives as an AuthResultEvent on the main thread and is matched against that
 * state. The code it carries is exchanged for user info by WechatUserInfoLoader, and
 * RegisterWechatLoginTask then tries to log in with the phone data plus the WeChat ids. Any
 * failure ends in RegisterSubmitActivity: with phone extras only if WeChat info is incomplete, or
 * with the WeChat profile as well if the login call fails.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.event.AuthResultEvent;
import app.loading.LoadingManager;
import app.ui.binding.RegisterBindWechatBinding;
import util.ToastUtils2;

import account.LoginManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.ThirdAccountBaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.WechatUserInfo;
import com.belvinex.shejiao.net.RegisterWechatLoginRequest;
import com.belvinex.shejiao.net.WechatUserInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterBindWechatActivity extends ThirdAccountBaseActivity {

    /**
     * Phone, zone and SMS code come unchanged from the launching intent and are forwarded to every
     * later request and screen.
     */
    public String phone;
    public String phoneZone;
    public String smsCode;

    /**
     * Set only once the fetched info has a non-empty openid, unionid and access_token, so a
     * non-null value always passes the check in startSubmitWithWechat.
     */
    public WechatUserInfo wechatUserInfo;
    public String wechatState;

    public RegisterBindWechatBinding binding;

    public final void bindClickListeners() {
        binding.bindBtn.setOnClickListener(this::onWechatLoginClick);
    }

    private void onWechatLoginClick(View view) {
        // A new UUID on every click means only the answer to the latest request matches in
        // onWechatLoginEvent, and a second tap makes the first answer stale.
        wechatState = UUID.randomUUID().toString();
        requestWechatAuth(wechatState);
    }

    public final void readIntentExtras() {
        phone = getIntent().getStringExtra("phone");
        phoneZone = getIntent().getStringExtra("phone_zone");
        smsCode = getIntent().getStringExtra("sms_code");
    }

    public final void startSubmitWithPhone() {
        Intent intent = new Intent(this, RegisterSubmitActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("sms_code", smsCode);
        intent.putExtra("phone_zone", phoneZone);
        startActivity(intent);
    }

    public final void startSubmitWithWechat() {
        // Openid, unionid and access_token are all required; if any is missing the WeChat data is
        // dropped and the phone-only route is taken instead.
        if (wechatUserInfo == null
                ||
                TextUtils.isEmpty(wechatUserInfo.openid)
                ||
                TextUtils.isEmpty(wechatUserInfo.unionid)
                ||
                TextUtils.isEmpty(wechatUserInfo.access_token)) {
            startSubmitWithPhone();
            return;
        }
        Intent intent = new Intent(RegisterBindWechatActivity.this, RegisterSubmitActivity.class);
        intent.putExtra("nickname", wechatUserInfo.nickname);
        intent.putExtra("gender", wechatUserInfo.sex);
        intent.putExtra("faceurl", wechatUserInfo.headimgurl);
        intent.putExtra("access_token", wechatUserInfo.access_token);
        intent.putExtra("refresh_token", wechatUserInfo.refresh_token);
        intent.putExtra("phone", phone);
        intent.putExtra("phone_zone", phoneZone);
        intent.putExtra("sms_code", smsCode);
        intent.putExtra("wx_openid", wechatUserInfo.openid);
        intent.putExtra("unionid", wechatUserInfo.unionid);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegisterBindWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // Clears the toolbar's navigation icon, so the screen shows no back arrow; the menu's
            // jump item is the visible way onward.
            getToolbar().setNavigationIcon(null);
        }

        readIntentExtras();

        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jump, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The subscription is added in onStart and removed only here, so events are still received
        // while the screen is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The jump item skips WeChat binding and continues registration with phone data alone.
        if (itemId == R.id.jump) {
            startSubmitWithPhone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the foreground, so the check prevents registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(AuthResultEvent event) {
        try {
            // Before any click wechatState is null, so equals returns false and every response is
            // ignored; a response with a null state throws and is swallowed by the catch below.
            if (!event.response.state.equals(wechatState)) {
                return;
            }
            // The authorization answer for this screen has arrived
            isAuthorizing = false;
            SendAuth.Resp resp = event.response;
            // A non-zero errCode means WeChat did not grant authorization; nothing further happens
            // and no dialog is open yet.
            if (resp.errCode != 0) {
                return;
            }
            String code = resp.code;
            if (TextUtils.isEmpty(code)) {
                return;
            }

            new WechatUserInfoLoader().request(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class WechatUserInfoLoader extends WechatUserInfoRequest {

        @Override
        public void onPostExecute(WechatUserInfo result) {
            try {
                // On incomplete info the loading dialog opened in request is closed here, because
                // no second request will follow to close it.
                if (result == null
                        ||
                        TextUtils.isEmpty(result.openid)
                        ||
                        TextUtils.isEmpty(result.unionid)
                        ||
                        TextUtils.isEmpty(result.access_token)) {
                    LoadingManager.getInstance().dismissDialog();
                    startSubmitWithPhone();
                } else {
                    wechatUserInfo = result;

                    // The dialog stays open on this branch; RegisterWechatLoginTask dismisses it
                    // in both of its callbacks.
                    new RegisterWechatLoginTask().request(phoneZone, phone, smsCode, result.unionid, result.openid, result.access_token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }

        @Override
        public Call request(String code) {
            // The dialog is attached to whatever activity is on top, not necessarily this one.
            LoadingManager.getInstance().showLoadingRes(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), R.string.dialog_request_submit);
            return super.request(code);
        }
    }

    public class RegisterWechatLoginTask extends RegisterWechatLoginRequest {

        @Override
        public void onPostExecute(UsersLoginModel model) {
            LoadingManager.getInstance().dismissDialog();
            // A successful login is passed to LoginManager with this activity as context, and this
            // screen starts nothing itself.
            LoginManager.getInstance().handleLoginResult(RegisterBindWechatActivity.this, model);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            // wechatUserInfo was set just before this request, so this always opens the submit
            // screen with the full WeChat profile rather than the phone-only route.
            startSubmitWithWechat();
        }
    }
}
