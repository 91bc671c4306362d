package com.belvinex.shejiao.push.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米厂商通道注册
 *
 */

public class MiPushRegistar {

    /**
     * Registration runs on a new thread so the caller is never blocked. It is skipped when
     * ProcessUtils.isMainProcess() is false or either credential is empty.
     */
    public static void register(final Context context, final String appId, final String appKey) {
        try {
            if (ProcessUtils.isMainProcess() && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                Runnable runnable = () -> MiPushClient.registerPush(context, appId, appKey);
                new Thread(runnable).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters unconditionally, also on a new thread.
     */
    public static void unregister(final Context context) {
        try {
            Runnable runnable = () -> MiPushClient.unregisterPush(context);
            new Thread(runnable).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
