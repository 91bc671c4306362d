// Stand-in for the Huawei push SDK (com.huawei.hms.push), which no registry here serves: the
// service the app extends to hear of new push tokens. Nothing here ever hands one out.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
