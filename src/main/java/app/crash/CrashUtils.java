/*
 * Keeps the list of registered SdkInfo entries, small SharedPreferences helpers on the
 * "AMSKLG_CFG" file, and a throttled background job that sends stored reports and then cleans up.
 * It also provides checks that decide whether a stack trace text comes from a registered SDK. The
 * SDK list is guarded by the main Looper object, the same monitor that CrashHandler.registerSdk
 * takes.
 */
package app.crash;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

public final class CrashUtils {

    public static final String keyD = "d";
    public static final String keyE = "e";
    public static final String keyF = "f";
    public static final String keyG = "g";
    public static final String keyH = "h";
    /**
     * Subdirectory under the app's files directory; for example, getFilePath with files dir
     * "/x/files" and name "c" gives "/x/files/a/c".
     */
    public static final String cacheDir = "/a/";
    public static final String keyJ = "j";
    public static final String keyK = "k";
    public static final String keyB = "b";
    public static final String keyC = "c";
    public static String keyS = "s";
    /**
     * The Vector synchronizes single calls, while the Looper lock also covers the check-then-add
     * in addSdkInfo.
     */
    public static Vector<SdkInfo> sdkInfos = new Vector<SdkInfo>();
    /**
     * Time of the last scheduled cleanup; it starts at 0, so the first call always runs.
     */
    public static long lastRunTime;

    public static String getFilePath(Context context, String str) {
        return context.getFilesDir().getAbsolutePath() + cacheDir + str;
    }

    public static String getPref(Context context, String str) {
        return context.getSharedPreferences("AMSKLG_CFG", 0).getString(str, "");
    }

    /**
     * Returns the shared Vector itself, not a copy, so callers see later additions; the lock
     * covers only the read of the field.
     */
    public static List<SdkInfo> getSdkInfos() {
        try {
            synchronized (Looper.getMainLooper()) {
                return sdkInfos;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return sdkInfos;
        }
    }

    public static void runCleanupTasks(final Context context) {
        try {
            // Run at most once per minute
            if (System.currentTimeMillis() - lastRunTime >= 60000) {
                // The time is recorded before submitting, so a call 30000 ms later is skipped even
                // if this submission fails.
                lastRunTime = System.currentTimeMillis();
                StoragePermissionHelper.getInstance().submit(new Task() {
                    @Override
                    public final void run() {
                        try {
                            // Stored crashes, infos and errors are sent first, then both cleaners
                            // run; a failure stops the remaining steps and is reported as
                            // "Lg"/"proL".
                            ReportSender.sendStoredCrashes(context);
                            ReportSender.sendStoredInfos(context);
                            ReportSender.sendStoredErrors(context);
                            FileCleaner.clean(context);
                            DataCleaner.clean(context);
                        } catch (RejectedExecutionException unused) {
                        } catch (Throwable th) {
                            CrashHandler.reportThrowable(th, "Lg", "proL");
                        }
                    }
                });
            }
        } catch (Throwable th) {
            CrashHandler.reportThrowable(th, "Lg", "proL");
        }
    }

    @TargetApi(9)
    public static void putPref(Context context, String str, String str2) {
        SharedPreferences.Editor edit = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        edit.putString(str, str2);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }

    /**
     * Returns true only when no frame line mentions uncaughtException and at least one line
     * matches isStackFromSdk; null input or any exception gives false.
     */
    public static boolean isUncaughtStack(String[] strArr, String str) {
        if (strArr == null || str == null) {
            return false;
        }
        try {
            String[] split = str.split("\n");
            int length = split.length;
            int i = 0;
            // Stacks that passed through an uncaughtException frame are ignored
            while (i < length) {
                String trim = split[i].trim();
                if (!TextUtils.isEmpty(trim) && trim.startsWith("at ") && trim.contains("uncaughtException")) {
                    return false;
                }
                i++;
            }
            for (String trim2 : split) {
                if (isStackFromSdk(strArr, trim2.trim())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static void addSdkInfo(SdkInfo sdkInfo) {
        try {
            synchronized (Looper.getMainLooper()) {
                if (sdkInfo != null) {
                    // Null entries and entries equal to one already listed are skipped.
                    if (!sdkInfos.contains(sdkInfo)) {
                        sdkInfos.add(sdkInfo);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    public static void removePref(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        edit.remove(str);
        edit.apply();
    }

    /**
     * For example, prefix "com.foo" matches "at com.foo.Bar.run(Bar.java:10)" but not "at
     * com.foobar.X.y(X.java:1)", because the prefix must be followed by a dot and the line must
     * end with ")".
     */
    public static boolean isStackFromSdk(String[] strArr, String str) {
        if (strArr == null || str == null) {
            return false;
        }
        try {
            for (String trim : strArr) {
                String trim2 = str.trim();
                if (trim2.startsWith("at ") && trim2.contains(trim + ".") && trim2.endsWith(")") && !trim2.contains("uncaughtException")) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }
}
