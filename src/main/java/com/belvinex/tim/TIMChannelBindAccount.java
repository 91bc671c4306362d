/*
 * A worker thread that fetches an IM token and sends a bind request over the channel. run checks
 * that a token fetcher is registered, resets the attempt count and calls requestToken. Each empty,
 * unparsable or missing token goes through startRetryRequest, which waits 500 ms and fetches
 * again, recursing at most five fetches deep. A token leads to sendBind, and each terminal failure
 * is reported to the online status listener as OFFLINE with a reason.
 */
package com.belvinex.tim;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.belvinex.tim.manager.TIMChannelManager;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.TIMSendBindUser;
import com.belvinex.tim.model.TIMToken;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import java.util.UUID;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public class TIMChannelBindAccount extends Thread {

    static final int MAX_FAIL_RETRY_COUNT = 5;
    /**
     * Number of fetch attempts in the current run, reset by run and compared against
     * MAX_FAIL_RETRY_COUNT.
     */
    int mRetryCount = 0;

    private void requestToken() {
        try {
            // The count is taken before the fetch, so every fetch attempt counts toward the limit.
            mRetryCount++;
            String je = TIManager.getInstance().getTokenFetcher().fetchToken();
            if (TextUtils.isEmpty(je)) {
                startRetryRequest();
                return;
            }
            // The token is read from "data". A parse exception is retried like an empty result.
            JsonObject jo = JsonParser.parseString(je).getAsJsonObject();
            TIMToken t = new Gson().fromJson(jo.get("data"), TIMToken.class);
            if (t == null) {
                startRetryRequest();
                return;
            }
            // sendBind catches its own exceptions, so a failure while binding is not retried.
            sendBind(t);
        } catch (Exception ex) {
            ex.printStackTrace();
            startRetryRequest();
        }
    }

    private void sendBind(TIMToken t) {
        try {
            TIMSendBindUser user = new TIMSendBindUser();
            // App id and account come from the IM client when one exists, and from the token only
            // otherwise.
            user.setAppId(TIManager.getInstance().getImClient() == null ? t.getAppId() : TIManager.getInstance().getImClient().getAppId());
            user.setAppAccount(TIManager.getInstance().getImClient() == null ? t.getAppAccount() : TIManager.getInstance().getImClient().getAppAccount());
            user.setImUserId(t.getImUserId());
            user.setToken(t.getToken());
            user.setExpTime(t.getExpTime());
            user.setSsoCode(t.getSsoCode());

            user.setMsgId(UUID.randomUUID().toString());
            // The device id is a fresh random value on every bind, not a stable identifier.
            user.setDeviceId(UUID.randomUUID().toString());
            user.setDeviceName(DeviceUtils.getModel());
            user.setOsVersion(DeviceUtils.getSDKVersionName());
            user.setPackageName(AppUtils.getAppPackageName());
            // For example, a system locale with language "en" and country "US" gives "en-US".
            user.setLanguage(LanguageUtils.getSystemLanguage().getLanguage() + "-" + LanguageUtils.getSystemLanguage().getCountry());

            // A null result from writeAndFlush is reported as a login error; other exceptions in
            // this method are only printed.
            if (TIMChannelManager.getInstance().writeAndFlush(user.getProtoSendBody()) == null) {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.LOGIN_ERROR));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startRetryRequest() {
        try {
            // Trace: the first fetch sets the count to 1; after the fifth failed fetch the count
            // is 5, the check fails and TOKEN_ERROR is reported, so a run makes at most five
            // fetches.
            if (mRetryCount < MAX_FAIL_RETRY_COUNT) {
                Thread.sleep(500);
                requestToken();
            } else {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.TOKEN_ERROR));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void run() {
        if (TIManager.getInstance().getTokenFetcher() == null) {
            TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.TOKEN_FETCHER_ERROR));
            return;
        }
        mRetryCount = 0;
        requestToken();
    }
}
