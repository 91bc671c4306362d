// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves: the
// receiver the app extends. No push service runs here, so no command result is ever delivered.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
