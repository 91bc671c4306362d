/*
 * Receives HMS token refreshes and stores each non-empty token through PushTokenManager, the same
 * place HuaWeiRegister writes the token it fetches.
 */
package com.belvinex.shejiao.push.huawei;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;

import account.PushTokenManager;

/**
 * 华为推送service
 *
 */
public class HuaweiHmsMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            if (!TextUtils.isEmpty(token)) {
                PushTokenManager.getInstance().setHuaweiToken(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
