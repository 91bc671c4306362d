// Stand-in for the Huawei Mobile Services SDK (com.huawei.hms), which no registry here serves.
// Without Huawei Mobile Services no push token can be had: getToken fails.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("Huawei Mobile Services are not available");
    }
}
