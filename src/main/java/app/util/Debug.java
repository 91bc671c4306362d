package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

/**
 * Facts about the running process that the logging, caching and web parts read.
 */
public class Debug {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Appended to a WebView's user agent: " package/versionName (Android release)".
     */
    public static String getUserAgentSuffix(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ignored) {
        }
        return " " + context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
