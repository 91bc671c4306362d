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
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.LoginRequest;
import com.belvinex.shejiao.net.ModifyPwdRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;

import java.net.ServerSocket;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import standin.api.ApiServer;
import testsupport.AppHarness;

/** The ways to sign in, register, change a password and sign out, each driven through its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void smsCodeLogin() throws Exception {
        UsersLoginModel user = AppHarness.signUp("13800000101", "Sms Login");
        LoginManager.getInstance().logout();
        LoginActivity login = openLogin("13800000101");

        Activity submit = AppHarness.open(AppHarness.started(login, 10_000));
        assertTrue(submit instanceof SmsCaptchaSubmitActivity);
        assertEquals(1, ((SmsCaptchaSubmitActivity) submit).captchaType);
        ((SmsCaptchaSubmitActivity) submit).binding.smsCode.setText(AppHarness.servers().lastSmsCode("13800000101"));

        assertMainOpened(submit);
        assertEquals(user.uid, LoginManager.getInstance().getLoginUser().uid);
    }

    @Test
    public void failedSmsLoginClosesTheLoadingDialog() throws Exception {
        AppHarness.signUp("13800000109", "Sms Fail");
        LoginManager.getInstance().logout();
        SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(openLogin("13800000109"), 10_000));
        String code = AppHarness.servers().lastSmsCode("13800000109");
        submit.binding.smsCode.setText(code);
        // The code check is on its way; the network fails before the sign-in that follows it.
        String api = System.getProperty(MyOkHttp.API_URL_PROPERTY);
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(MyOkHttp.API_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            String failed = app.getString(com.netc.ayhjy.R.string.network_request_error);
            assertTrue(AppHarness.waitUntil(() -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20_000));
        } finally {
            System.setProperty(MyOkHttp.API_URL_PROPERTY, api);
        }
        assertEquals("the code passed its check", code, submit.binding.smsCode.getText().toString());
        assertTrue("the user can try again", AppHarness.waitUntil(AppHarness::loadingClosed, 5_000));
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void passwordLogin() throws Exception {
        AppHarness.signUp("13800000102", "Pwd Login");
        assertEquals(Boolean.TRUE, modifyPassword("pass-0102"));
        LoginManager.getInstance().logout();
        LoginActivity login = openLogin("13800000102");

        AccountPwdLoginActivity pwd = (AccountPwdLoginActivity) AppHarness.open(AppHarness.started(login, 10_000));
        pwd.binding.password.setText("wrong-pass");
        pwd.binding.login.performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.getLatestToast() != null, 10_000));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLoggedIn());

        pwd.binding.password.setText("pass-0102");
        pwd.binding.login.performClick();
        assertMainOpened(pwd);
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void registerNewAccount() throws Exception {
        LoginManager.getInstance().logout();
        LoginActivity login = openLogin("13800000103");

        SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(login, 10_000));
        assertEquals(0, submit.captchaType);
        submit.binding.smsCode.setText(AppHarness.servers().lastSmsCode("13800000103"));

        RegisterSubmitActivity register = (RegisterSubmitActivity) AppHarness.open(AppHarness.started(submit, 10_000));
        register.binding.nicknameEdit.setText("New Member");
        register.binding.submit.performClick();
        AppHarness.settle(100);
        assertEquals("a birthday is asked for first", app.getString(com.netc.ayhjy.R.string.register_input_tips_01), ShadowToast.getTextOfLatestToast());
        register.binding.birthdayLay.performClick();
        register.binding.femaleLay.performClick();
        AppHarness.settle(100);
        register.binding.submit.performClick();

        assertMainOpened(register);
        UsersLoginModel user = LoginManager.getInstance().getLoginUser();
        assertEquals("New Member", user.nickname);
        assertEquals("13800000103", user.phone);
        assertEquals(0, user.sex);
    }

    @Test
    public void recoverPassword() throws Exception {
        AppHarness.signUp("13800000104", "Recover Pwd");
        assertEquals(Boolean.TRUE, modifyPassword("old-pass-0104"));
        LoginManager.getInstance().logout();
        AccountPwdLoginActivity pwd = (AccountPwdLoginActivity) AppHarness.open(AppHarness.started(openLogin("13800000104"), 10_000));

        pwd.binding.fogetPwd.performClick();
        AppHarness.settle(100);
        ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();
        SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(pwd, 10_000));
        assertEquals(2, submit.captchaType);
        submit.binding.smsCode.setText(AppHarness.servers().lastSmsCode("13800000104"));

        RecoverPwdActivity recover = (RecoverPwdActivity) AppHarness.open(AppHarness.started(submit, 10_000));
        recover.binding.password.setText("short");
        assertFalse("a password needs 8 characters", recover.binding.next.isEnabled());
        recover.binding.password.setText("new-pass-0104");
        recover.binding.next.performClick();

        assertMainOpened(recover);
        assertTrue(passwordLogin("13800000104", "new-pass-0104") instanceof UsersLoginModel);
        assertTrue(passwordLogin("13800000104", "old-pass-0104") instanceof ErrorResult);
    }

    @Test
    public void modifyPasswordScreen() throws Exception {
        AppHarness.signUp("13800000105", "Modify Pwd");
        AppHarness.consented();
        ModifyPasswordActivity modify = (ModifyPasswordActivity) AppHarness.open(new Intent(app, ModifyPasswordActivity.class));
        modify.binding.password.setText("changed-0105");
        assertTrue(modify.binding.ok.isEnabled());
        modify.binding.ok.performClick();

        assertTrue(AppHarness.waitUntil(modify::isFinishing, 10_000));
        assertEquals(app.getString(com.netc.ayhjy.R.string.modify_pwd_success_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(passwordLogin("13800000105", "changed-0105") instanceof UsersLoginModel);
    }

    @Test
    public void logoutFromSettings() throws Exception {
        AppHarness.signUp("13800000106", "Log Out");
        String session = LoginManager.getInstance().getSessionId();
        AppHarness.consented();
        SettingActivity setting = (SettingActivity) AppHarness.open(new Intent(app, SettingActivity.class));

        setting.binding.quitLay.performClick();
        AppHarness.settle(100);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);

        Intent next = AppHarness.started(setting, 10_000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // The server ended the session too: a request with it is refused.
        LoginManager.getInstance().setSessionId(session);
        Object reply = modifyPassword("after-logout");
        assertTrue(reply instanceof ErrorResult);
        assertEquals(ApiServer.CODE_SESSION_INVALID, ((ErrorResult) reply).code);
        LoginManager.getInstance().logout();
    }

    @Test
    public void phoneBindStatusChangesTheNumber() throws Exception {
        AppHarness.signUp("13800000107", "Phone Bind");
        AppHarness.consented();
        AccountPhoneBindStatusActivity status = (AccountPhoneBindStatusActivity) AppHarness.open(new Intent(app, AccountPhoneBindStatusActivity.class));
        assertEquals(app.getString(com.netc.ayhjy.R.string.bind_phone_info, "13800000107"), status.binding.bindPhoneInfo.getText().toString());
        assertEquals(app.getString(com.netc.ayhjy.R.string.replace_phone), status.binding.bindPhoneBtn.getText().toString());

        status.binding.bindPhoneBtn.performClick();
        SmsCaptchaRequestActivity request = (SmsCaptchaRequestActivity) AppHarness.open(AppHarness.started(status, 10_000));
        assertEquals(3, request.captchaType);
        request.binding.phone.setText("13800000108");
        request.binding.nextButton.performClick();
        SmsCaptchaSubmitActivity submit = (SmsCaptchaSubmitActivity) AppHarness.open(AppHarness.started(request, 10_000));
        submit.binding.smsCode.setText(AppHarness.servers().lastSmsCode("13800000108"));

        Intent next = AppHarness.started(submit, 10_000);
        assertEquals(SecurityCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000108", LoginManager.getInstance().getLoginUser().phone);
        LoginManager.getInstance().logout();
        assertEquals("13800000108", AppHarness.signInBySms("13800000108").phone);

        // A number changed less than 30 days ago cannot be changed again: the refusal is a dialog.
        status = (AccountPhoneBindStatusActivity) AppHarness.open(new Intent(app, AccountPhoneBindStatusActivity.class));
        status.binding.bindPhoneBtn.performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OKBottomDialog, 10_000));
        assertEquals("30天内只能更换一次手机号", ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.contentView.getText().toString());
        assertEquals(null, shadowOf(status).getNextStartedActivity());
    }

    /** Opens the login screen as the launcher does, agrees to the terms and submits the number. */
    private LoginActivity openLogin(String phone) throws Exception {
        AppHarness.consented();
        LoginActivity login = (LoginActivity) AppHarness.open(new Intent(app, LoginActivity.class).putExtra("is_from_launcher", true));
        login.binding.phone.setText(phone);
        assertTrue(login.binding.next.isEnabled());
        login.binding.includeAgreement.checkbox.performClick();
        login.binding.next.performClick();
        return login;
    }

    private static void assertMainOpened(Activity from) {
        Intent next = AppHarness.started(from, 10_000);
        assertNotNull("a screen opens after signing in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    static Object modifyPassword(String password) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new ModifyPwdRequest() {
            @Override
            public void onPostExecute(Boolean result) {
                reply.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                reply.set(errorResult);
            }
        }.request(password);
        AppHarness.waitUntil(() -> reply.get() != null, 10_000);
        return reply.get();
    }

    private static Object passwordLogin(String phone, String password) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new LoginRequest() {
            @Override
            public void onPostExecute(UsersLoginModel result) {
                reply.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                reply.set(errorResult);
            }
        }.request(phone, "86", password);
        AppHarness.waitUntil(() -> reply.get() != null, 10_000);
        return reply.get();
    }
}
