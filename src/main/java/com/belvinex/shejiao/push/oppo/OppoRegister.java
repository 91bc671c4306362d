/*
 * Registers the app with the Heytap push service and routes the asynchronous results through one
 * shared callback. A successful registration id goes to PushTokenManager, and push or notification
 * status answers are posted on EventBus as StatusEvent. The remaining static methods forward
 * straight to HeytapPushManager.
 */
package com.belvinex.shejiao.push.oppo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ProcessUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import app.event.StatusEvent;

import account.PushTokenManager;

import org.greenrobot.eventbus.EventBus;

/**
 * oppo厂商通道注册
 *
 */

public class OppoRegister {

    /**
     * Application context saved by register and read by the callback when the registration id
     * arrives; it stays null until register runs.
     */
    private static Context mContext;

    public static void register(Context context, final String key, final String secret) {
        try {
            mContext = context.getApplicationContext();
            // init runs before the main-process and credential checks, so it happens in every
            // process that calls register, even when registration is skipped.
            HeytapPushManager.init(mContext, false);
            if (ProcessUtils.isMainProcess() && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
                boolean isSupport = HeytapPushManager.isSupportPush(mContext);
                if (isSupport) {
                    HeytapPushManager.register(mContext, key, secret, mPushCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregister() {
        HeytapPushManager.unRegister();
    }

    public static void pausePush() {
        HeytapPushManager.pausePush();
    }

    public static void resumePush() {
        HeytapPushManager.resumePush();
    }

    public static void setPushCallback(ICallBackResultService callBack) {
        HeytapPushManager.setPushCallback(callBack);
    }

    //=================================================================================================
    private static final ICallBackResultService mPushCallback = new ICallBackResultService() {

        @Override
        public void onRegister(int code, String s) {
            // Code 0 is treated as success, with s stored as the token; any other code is only
            // logged.
            if (code == 0) {
                reportToken(mContext, s);
                Log.d("opush", "token:" + s);
            } else {
                Log.d("opush", "onRegister code=" + code + ",regid=" + s);
            }
        }

        @Override
        public void onUnRegister(int code) {
        }

        @Override
        public void onGetPushStatus(int code, int status) {
            // The code argument is dropped and both status callbacks post the same event type, so
            // subscribers cannot tell which query answered.
            EventBus.getDefault().post(new StatusEvent(status));
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            EventBus.getDefault().post(new StatusEvent(status));
        }

        @Override
        public void onSetPushTime(int i, String s) {
        }

        @Override
        public void onError(int i, String s) {
        }
    };

    private static void reportToken(Context context, String s){
        if (!TextUtils.isEmpty(s) && context != null) {
            PushTokenManager.getInstance().setOppoToken(s);
        }
    }
}
