// Stand-in for the OPPO push SDK (com.heytap.msp.push), which no registry here serves: the
// callback the app hands to HeytapPushManager.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String result);

    void onError(int code, String message);
}
