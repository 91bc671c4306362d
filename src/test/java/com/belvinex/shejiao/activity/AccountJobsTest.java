package com.belvinex.shejiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.UsersNotifySettingModel;
import com.belvinex.shejiao.model.WechatUserInfo;
import com.belvinex.shejiao.net.RegisterRequest;
import com.belvinex.shejiao.net.UsersNotifySettingGetRequest;
import com.belvinex.shejiao.net.WechatUserInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.wxapi.WXEntryActivity;
import com.netc.ayhjy.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.AppConfigManager;
import account.LoginManager;
import app.util2.PrefsHelper;
import standin.api.ApiServer;
import testsupport.AppHarness;

/** The account and settings screens, and the account states a sign-in can meet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void wechatBindAndUnbind() throws Exception {
        AppHarness.signUp("13800000201", "Bind Wechat");
        AppHarness.consented();
        AccountBindStatusActivity status = (AccountBindStatusActivity) AppHarness.open(
                new Intent(app, AccountBindStatusActivity.class).putExtra("bind_social_type", 1));
        assertEquals(app.getString(R.string.immediately_bind), status.binding.bindBtn.getText().toString());

        // WeChat is not installed here, so the request never leaves the app ...
        status.binding.bindBtn.performClick();
        assertEquals(app.getString(R.string.no_install_wx), ShadowToast.getTextOfLatestToast());
        // ... and its answer is delivered as WeChat delivers it, through WXEntryActivity.
        AppHarness.servers().addWechatAuthCode("code-0201", "openid-0201", "union-0201", "Wx 0201", 1, "");
        status.wechatState = "state-0201";
        deliverWechatAnswer("code-0201", "state-0201");

        assertTrue(AppHarness.waitUntil(status::isBound, 10_000));
        assertEquals("openid-0201", LoginManager.getInstance().getLoginUser().sso.wechatOpenid);
        assertEquals(app.getString(R.string.unbind), status.binding.bindBtn.getText().toString());
        assertEquals(app.getString(R.string.already_bind), status.binding.tips02.getText().toString());

        status.binding.bindBtn.performClick();
        AppHarness.settle(100);
        ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> !status.isBound(), 10_000));
        assertEquals(app.getString(R.string.unbind_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.signInBySms("13800000201").sso.wechatOpenid == null);
    }

    @Test
    public void alipayBind() throws Exception {
        AppHarness.signUp("13800000210", "Bind Alipay");
        AppHarness.consented();
        AccountBindStatusActivity status = (AccountBindStatusActivity) AppHarness.open(
                new Intent(app, AccountBindStatusActivity.class).putExtra("bind_social_type", 3));
        // The server's authorization request reaches the Alipay SDK; with no Alipay here it hands back
        // no auth code, the loading closes and nothing is bound ...
        status.binding.bindBtn.performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.getClass().getName().startsWith("com.alipay.sdk")), 10_000));
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 10_000));
        assertFalse(status.isBound());
        // ... the code it hands back once the user authorized binds the account as the app binds it.
        AppHarness.servers().addAlipayAuthCode("auth-0210", "2088000210");
        status.new BindAlipayCallback().request("auth-0210");
        assertTrue(AppHarness.waitUntil(status::isBound, 10_000));
        assertEquals("2088000210", LoginManager.getInstance().getLoginUser().sso.alipayUserid);
    }

    @Test
    public void wechatSignInRegistersThenSignsIn() throws Exception {
        ApiServer api = AppHarness.servers();
        LoginManager.getInstance().logout();
        api.setAppInfo("wxAppid", "wx-standin");
        try {
            AppHarness.consented();
            LoginActivity login = (LoginActivity) AppHarness.open(new Intent(app, LoginActivity.class));
            assertEquals(View.VISIBLE, login.binding.includeThirdAccount.layout.getVisibility());
            login.binding.includeAgreement.checkbox.performClick();
            login.binding.includeThirdAccount.wechatLogin.performClick();
            assertNotNull("the request carries a state", login.wechatState);
            api.addWechatAuthCode("code-0202", "openid-0202", "union-0202", "Wechat Newcomer", 0, "");
            deliverWechatAnswer("code-0202", login.wechatState);

            // A WeChat user without an account registers with the profile WeChat gave.
            RegisterSubmitActivity register = (RegisterSubmitActivity) AppHarness.open(AppHarness.started(login, 10_000));
            assertEquals("Wechat New", register.binding.nicknameEdit.getText().toString());
            register.binding.birthdayLay.performClick();
            register.binding.femaleLay.performClick();
            AppHarness.settle(100);
            register.binding.submit.performClick();
            assertEquals(MainActivity.class.getName(), AppHarness.started(register, 10_000).getComponent().getClassName());
            UsersLoginModel user = LoginManager.getInstance().getLoginUser();
            assertEquals("openid-0202", user.sso.wechatOpenid);
            assertTrue("a WeChat account has no phone yet", user.isToBindPhone);

            // The next WeChat sign-in finds the account.
            LoginManager.getInstance().logout();
            login = (LoginActivity) AppHarness.open(new Intent(app, LoginActivity.class));
            login.binding.includeAgreement.checkbox.performClick();
            login.binding.includeThirdAccount.wechatLogin.performClick();
            api.addWechatAuthCode("code-0202b", "openid-0202", "union-0202", "Wechat Newcomer", 0, "");
            deliverWechatAnswer("code-0202b", login.wechatState);
            assertEquals(MainActivity.class.getName(), AppHarness.started(login, 10_000).getComponent().getClassName());
            assertEquals(user.uid, LoginManager.getInstance().getLoginUser().uid);
        } finally {
            restoreAppInfo(api, "wxAppid");
        }
    }

    @Test
    public void wechatAccountBindsAPhone() throws Exception {
        ApiServer api = AppHarness.servers();
        LoginManager.getInstance().logout();
        api.addWechatAuthCode("code-0209", "openid-0209", "union-0209", "Wx Phone", 1, "");
        AtomicReference<Object> reply = new AtomicReference<>();
        new WechatUserInfoRequest() {
            @Override
            public void onPostExecute(WechatUserInfo info) {
                new RegisterRequest() {
                    @Override
                    public void onPostExecute(UsersLoginModel result) {
                        reply.set(result);
                    }

                    @Override
                    public void onErrorResult(ErrorResult errorResult) {
                        reply.set(errorResult);
                    }
                }.request(info.nickname, "", "", "", info.sex, 631152000000L, info.unionid, info.openid, "86", info.access_token);
            }
        }.request("code-0209");
        assertTrue(AppHarness.waitUntil(() -> reply.get() != null, 10_000));
        LoginManager.getInstance().saveLogin((UsersLoginModel) reply.get());
        assertTrue(LoginManager.getInstance().getLoginUser().isToBindPhone);
        AppHarness.consented();

        // The screen MainActivity opens for an account that has no phone yet.
        SmsCaptchaRequestActivity request = (SmsCaptchaRequestActivity) AppHarness.open(
                new Intent(app, SmsCaptchaRequestActivity.class).putExtra("captcha_type", 4));
        request.binding.phone.setText("13800000209");
        request.binding.nextButton.performClick();
        SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(request, 10_000));
        assertEquals(4, submit.captchaType);
        submit.binding.smsCode.setText(api.lastSmsCode("13800000209"));

        assertTrue(AppHarness.waitUntil(() -> "13800000209".equals(LoginManager.getInstance().getLoginUser().phone), 10_000));
        assertFalse(LoginManager.getInstance().getLoginUser().isToBindPhone);
        assertEquals(app.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        int uid = LoginManager.getInstance().getLoginUser().uid;
        LoginManager.getInstance().logout();
        assertEquals(uid, AppHarness.signInBySms("13800000209").uid);
    }

    @Test
    public void oneKeySignInFallsBackToSms() throws Exception {
        ApiServer api = AppHarness.servers();
        LoginManager.getInstance().logout();
        api.setAppInfo("aliyunPhoneAuthSecretkey", "standin-secret");
        try {
            AppHarness.consented();
            assertTrue(AppConfigManager.getInstance().hasAliyunSecret());
            LoginActivity login = (LoginActivity) AppHarness.open(new Intent(app, LoginActivity.class));
            // The one-key service reports itself unavailable: the SMS form shows instead.
            assertFalse(login.oneKeyEnabled);
            assertEquals(View.VISIBLE, login.binding.loginContentLay.getVisibility());
            assertEquals(View.GONE, login.binding.loadingAnimationView.getVisibility());
            assertEquals(View.GONE, login.binding.phoneAuthLogin.getVisibility());

            AppHarness.signUp("13800000203", "One Key");
            LoginManager.getInstance().logout();
            login.binding.phone.setText("13800000203");
            login.binding.includeAgreement.checkbox.performClick();
            login.binding.next.performClick();
            SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(login, 10_000));
            assertEquals(1, submit.captchaType);
        } finally {
            restoreAppInfo(api, "aliyunPhoneAuthSecretkey");
        }
    }

    @Test
    public void destroyThenReactivateOnSignIn() throws Exception {
        AppHarness.signUp("13800000204", "Destroy Me");
        AppHarness.consented();
        AccountDestroyActivity destroy = (AccountDestroyActivity) AppHarness.open(new Intent(app, AccountDestroyActivity.class));
        assertFalse(destroy.binding.destroy.isEnabled());
        destroy.binding.password.setText("anything");
        destroy.binding.destroy.performClick();
        AppHarness.settle(100);
        ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();

        Intent next = AppHarness.started(destroy, 10_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.account_destroy_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLoggedIn());

        // Signing in while the account waits to be destroyed offers to reactivate it.
        SmsCaptchaSubmitActivity submit = smsSignIn("13800000204");
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OKBottomDialog, 10_000));
        OKBottomDialog dialog = (OKBottomDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cancel_destroy), dialog.binding.contentView.getText().toString());
        assertFalse("the session is not kept before reactivation", LoginManager.getInstance().isLoggedIn());
        dialog.binding.okButton.performClick();

        assertEquals(MainActivity.class.getName(), AppHarness.started(submit, 10_000).getComponent().getClassName());
        assertEquals(0, LoginManager.getInstance().getLoginUser().destroyStatus);
        assertTrue("the loading dialog closes", AppHarness.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()), 5000));
    }

    @Test
    public void frozenAccountIsNotSignedIn() throws Exception {
        AppHarness.signUp("13800000205", "Frozen");
        LoginManager.getInstance().logout();
        assertTrue(AppHarness.servers().freezeAccount("13800000205"));

        SmsCaptchaSubmitActivity submit = smsSignIn("13800000205");
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OKBottomDialog, 10_000));
        OKBottomDialog dialog = (OKBottomDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.account_freeze_tips), dialog.binding.contentView.getText().toString());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        dialog.binding.okButton.performClick();
        assertEquals(LoginActivity.class.getName(), AppHarness.started(submit, 10_000).getComponent().getClassName());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void notifySettingsAreSavedOnTheServer() throws Exception {
        AppHarness.signUp("13800000206", "Notify");
        AppHarness.consented();
        SettingNotifyActivity notify = (SettingNotifyActivity) AppHarness.open(new Intent(app, SettingNotifyActivity.class));
        assertTrue(notify.binding.svNotify03.rightSwitch.isChecked());

        notify.binding.svNotify03.rightSwitch.performClick();
        AtomicReference<UsersNotifySettingModel> saved = new AtomicReference<>();
        assertTrue(AppHarness.waitUntil(() -> {
            UsersNotifySettingModel model = notifySettingOnServer();
            saved.set(model);
            return model != null && !model.isNotifySound;
        }, 10_000));
        assertTrue(saved.get().isNewMessageNotify);

        notify = (SettingNotifyActivity) AppHarness.open(new Intent(app, SettingNotifyActivity.class));
        assertFalse("the screen shows what was saved", notify.binding.svNotify03.rightSwitch.isChecked());
        assertTrue(notify.binding.svNotify01.rightSwitch.isChecked());
    }

    @Test
    public void privacySettingIsKept() throws Exception {
        AppHarness.signUp("13800000207", "Privacy");
        AppHarness.consented();
        SettingPrivacyActivity privacy = (SettingPrivacyActivity) AppHarness.open(new Intent(app, SettingPrivacyActivity.class));
        boolean before = privacy.binding.svRecommend01.rightSwitch.isChecked();
        privacy.binding.svRecommend01.rightSwitch.performClick();

        SettingPrivacyActivity again = (SettingPrivacyActivity) AppHarness.open(new Intent(app, SettingPrivacyActivity.class));
        assertEquals(!before, again.binding.svRecommend01.rightSwitch.isChecked());
        again.binding.svRecommend01.rightSwitch.performClick();
        assertEquals(before, again.recommendSetting.isPersonaliseRecommend());
    }

    @Test
    public void securityCentreShowsTheAccountState() throws Exception {
        AppHarness.signUp("13800000208", "Security");
        assertNotNull(SignInJobsTest.modifyPassword("Strong-0208"));
        AppHarness.signInBySms("13800000208");
        AppHarness.consented();

        SecurityCenterActivity security = (SecurityCenterActivity) AppHarness.open(new Intent(app, SecurityCenterActivity.class));
        assertEquals(app.getString(R.string.already_bind), security.binding.bindPhone.rightText.getText().toString());
        assertEquals(app.getString(R.string.not_bind), security.binding.bindWechat.rightText.getText().toString());
        assertEquals(app.getString(R.string.pwd_level3), security.binding.modifyPwd.rightText.getText().toString());
        // Phone (40) and a strong password (30): the middle level.
        assertEquals(app.getString(R.string.security_level_02), security.binding.securityLevel.getText().toString());

        security.binding.accountDestroy.performClick();
        assertEquals(AccountDestroyActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        security.binding.bindPhone.performClick();
        assertEquals(AccountPhoneBindStatusActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheCompany() throws Exception {
        AppHarness.consented();
        AboutActivity about = (AboutActivity) AppHarness.open(new Intent(app, AboutActivity.class));
        assertTrue(AppHarness.waitUntil(() -> about.binding.companyName.getText().length() > 0, 10_000));
        assertEquals("示例科技有限公司", about.binding.companyName.getText().toString());
        assertEquals("service@example.com", about.binding.contact02.getText().toString());
        assertEquals(app.getString(R.string.about_version) + " 1.0", about.binding.version.getText().toString());
    }

    /** Signs in by SMS code through the login screens, up to the code being entered. */
    private SmsCaptchaSubmitActivity smsSignIn(String phone) throws Exception {
        AppHarness.consented();
        LoginActivity login = (LoginActivity) AppHarness.open(new Intent(app, LoginActivity.class));
        login.binding.phone.setText(phone);
        login.binding.includeAgreement.checkbox.performClick();
        login.binding.next.performClick();
        SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(login, 10_000));
        submit.binding.smsCode.setText(AppHarness.servers().lastSmsCode(phone));
        return submit;
    }

    /** What WeChat hands WXEntryActivity after the user authorizes the app. */
    private static void deliverWechatAnswer(String code, String state) throws Exception {
        WXEntryActivity entry = (WXEntryActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private static UsersNotifySettingModel notifySettingOnServer() {
        AtomicReference<UsersNotifySettingModel> reply = new AtomicReference<>();
        new UsersNotifySettingGetRequest() {
            @Override
            public void onPostExecute(UsersNotifySettingModel result) {
                reply.set(result);
            }
        }.request();
        AppHarness.waitUntil(() -> reply.get() != null, 5_000);
        return reply.get();
    }

    /** Sets the app config field back to empty, on the server and in the app (as the app refreshes it). */
    private void restoreAppInfo(ApiServer api, String key) {
        api.setAppInfo(key, "");
        PrefsHelper.putLong2(app, "app_config_info_syn_time", 0);
        AppConfigManager.getInstance().refreshAppInfo();
        assertTrue(AppHarness.waitUntil(() -> !AppConfigManager.getInstance().hasWxAppId()
                && !AppConfigManager.getInstance().hasAliyunSecret(), 10_000));
    }
}
