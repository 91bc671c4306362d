package device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.sdk.SdkManager;

/**
 * The ROM the app runs on, and whether the app came with it.
 */
public class RomInfo {

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    /**
     * True when the app is part of the system image rather than installed by the user.
     */
    public static boolean isBuiltIn() {
        Context c = SdkManager.getInstance().getContext();
        return c != null && (c.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
