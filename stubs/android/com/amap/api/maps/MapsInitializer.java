// Stand-in for the AMap 3D map SDK's MapsInitializer (com.amap.api:3dmap needs Android-only native
// libraries, and no served version has updatePrivacyShow/updatePrivacyAgree): keeps the API key
// and the privacy consent the app hands in.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    public static volatile String apiKey;
    public static volatile boolean privacyShown;
    public static volatile boolean privacyContained;
    public static volatile boolean privacyAgreed;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
