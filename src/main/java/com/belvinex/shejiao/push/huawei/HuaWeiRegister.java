/*
 * Obtains the Huawei push token for the app and hands it to PushTokenManager.
 * HuaweiHmsMessageService also feeds that setter when HMS issues a new token. The work runs on a
 * fresh thread, and each failure is only printed.
 */
package com.belvinex.shejiao.push.huawei;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;

import account.PushTokenManager;

/**
 * 华为厂商通道注册
 *
 */

public class HuaWeiRegister {

    /**
     * Fetches the HMS push token and stores it. Does nothing when ProcessUtils.isMainProcess() is false, appid is
     * empty or HMS is not available.
     */
    public static void register(final Application application, final String appid) {
        try {
            if (ProcessUtils.isMainProcess() && !TextUtils.isEmpty(appid) &&
                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(application) == ConnectionResult.SUCCESS) {
                // Each call starts its own thread, so repeated calls each fetch the token
                // independently and the caller returns at once.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String token = HmsInstanceId.getInstance(application).getToken(appid, "HCM");
                            // An empty or null token is dropped, leaving any stored value
                            // unchanged.
                            if (!TextUtils.isEmpty(token)) {
                                PushTokenManager.getInstance().setHuaweiToken(token);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
