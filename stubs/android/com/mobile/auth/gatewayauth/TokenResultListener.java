// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth), which no registry
// here serves: where PhoneNumberAuthHelper reports, as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String response);

    void onTokenFailed(String response);
}
