/*
 * Catches the Xiaomi push registration result and, on success, stores the returned value through
 * PushTokenManager.
 */
package com.belvinex.shejiao.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import account.PushTokenManager;

/**
 * 小米推送自定义广播接收者
 *
 */
public class MiPushBroadcastReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        try {
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            // The first command argument is what gets stored. It is null when the list is null or
            // empty, and on success that null would still be passed to setMiToken.
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            if (MiPushClient.COMMAND_REGISTER.equals(command)) {
                if (message.getResultCode() == 0L) {
                    PushTokenManager.getInstance().setMiToken(cmdArg1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
