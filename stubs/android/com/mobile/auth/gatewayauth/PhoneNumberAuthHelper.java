// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth), which no registry
// here serves. There is no carrier network here to read the number from, so the service reports
// itself unavailable: every environment check and token request fails, on the main thread, and
// the app falls back to its SMS sign-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {

    /**
     * The failure reported for every request: no carrier network to sign in through.
     */
    public static final String CODE_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setProtocolChecked(boolean checked) {
    }

    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /**
     * No SIM card is read here, so no carrier is known.
     */
    public String getCurrentCarrierName() {
        return null;
    }

    private void reportUnavailable() {
        final TokenResultListener target = listener;
        if (target != null) {
            String json = new TokenRet(CODE_UNAVAILABLE, "one-key sign-in is unavailable", null).toJson();
            mainHandler.post(() -> target.onTokenFailed(json));
        }
    }
}
