package com.belvinex.shejiao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.UsersModel;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.LoginManager;
import okhttp3.Call;
import standin.api.ApiServer;
import testsupport.AppHarness;

/** The HTTP layer against the API stand-in: a session from an SMS login, error envelopes, network failures. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    @Test
    public void smsLoginThenUserInfoWithTheSession() throws Exception {
        UsersLoginModel registered = AppHarness.signUp("13800000001", "Http One");
        LoginManager.getInstance().logout();
        assertFalse(LoginManager.getInstance().isLoggedIn());

        UsersLoginModel login = AppHarness.signInBySms("13800000001");
        assertEquals(registered.uid, login.uid);
        assertFalse(login.sessionId.isEmpty());
        assertEquals(login.sessionId, LoginManager.getInstance().getSessionId());

        AtomicReference<Object> reply = new AtomicReference<>();
        new UsersInfoRequest() {
            @Override
            public void onPostExecute(UsersModel result) {
                reply.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                reply.set(errorResult);
            }
        }.request(login.uid);
        assertTrue(AppHarness.waitUntil(() -> reply.get() != null, 10_000));
        assertTrue(String.valueOf(reply.get()), reply.get() instanceof UsersModel);
        assertEquals("Http One", ((UsersModel) reply.get()).nickname);
    }

    @Test
    public void errorEnvelopeReachesOnErrorResult() throws Exception {
        AppHarness.signUp("13800000002", "Http Two");
        LoginManager.getInstance().logout();
        AtomicReference<ErrorResult> error = new AtomicReference<>();
        AtomicReference<UsersLoginModel> login = new AtomicReference<>();
        new LoginSmsRequest() {
            @Override
            public void onPostExecute(UsersLoginModel result) {
                login.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                error.set(errorResult);
            }
        }.request("13800000002", "86", "000000x", "", "");
        assertTrue(AppHarness.waitUntil(() -> error.get() != null || login.get() != null, 10_000));
        assertNotNull("a wrong code is refused", error.get());
        assertEquals(400, error.get().code);
        assertEquals("验证码错误", error.get().msg);

        // A call that needs a session, made without one, is refused with the session code.
        error.set(null);
        new UsersInfoRequest() {
            @Override
            public void onErrorResult(ErrorResult errorResult) {
                error.set(errorResult);
            }
        }.request(1);
        assertTrue(AppHarness.waitUntil(() -> error.get() != null, 10_000));
        assertEquals(ApiServer.CODE_SESSION_INVALID, error.get().code);
    }

    @Test
    public void networkFailureReachesRequestFailure() throws Exception {
        AppHarness.servers();
        int unused;
        try (ServerSocket socket = new ServerSocket(0)) {
            unused = socket.getLocalPort();
        }
        String api = System.getProperty(MyOkHttp.API_URL_PROPERTY);
        System.setProperty(MyOkHttp.API_URL_PROPERTY, "http://127.0.0.1:" + unused);
        try {
            AtomicReference<IOException> failure = new AtomicReference<>();
            AtomicReference<ErrorResult> error = new AtomicReference<>();
            new UsersInfoRequest() {
                @Override
                public void requestFailure(Call call, IOException e) {
                    failure.set(e);
                    super.requestFailure(call, e);
                }

                @Override
                public void onErrorResult(ErrorResult errorResult) {
                    error.set(errorResult);
                }
            }.request(1);
            assertTrue(AppHarness.waitUntil(() -> error.get() != null, 20_000));
            assertNotNull(failure.get());
            // The base class turns the failure into an error the screens show.
            assertEquals(-1, error.get().code);
            assertEquals(RuntimeEnvironment.getApplication().getString(com.netc.ayhjy.R.string.network_request_error), error.get().msg);
        } finally {
            System.setProperty(MyOkHttp.API_URL_PROPERTY, api);
        }
    }
}
