// Stand-in for the OPPO push SDK (com.heytap.msp.push), which no registry here serves.
// This host has no OPPO push service: isSupportPush is false, so the app never registers.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBack) {
    }

    public static void unRegister() {
    }

    public static void pausePush() {
    }

    public static void resumePush() {
    }

    public static void setPushCallback(ICallBackResultService callBack) {
    }
}
