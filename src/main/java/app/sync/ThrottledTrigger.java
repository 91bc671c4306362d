package app.sync;

import android.content.Context;
import android.os.SystemClock;

import app.util.Logger;
import app.report.Reporter;
import app.sdk.SdkManager;

public class ThrottledTrigger {

    private static final long COOLDOWN_SECONDS = 600L;
    public static long lastRunTime;

    // Runs the report at most once per cooldown window; returns whether it ran
    public static boolean runIfDue(Context context) {
        try {
            SdkManager.getInstance().init(context);
            // Seconds since boot, unaffected by wall-clock changes. With lastRunTime still 0,
            // calls in the first 600 seconds after boot return false.
            long now = SystemClock.elapsedRealtime() / 1000L;
            if (now - lastRunTime < COOLDOWN_SECONDS) {
                return false;
            }
            // Stamped before reporting, so a report that throws still uses up the window.
            lastRunTime = now;
            Reporter.report(context);
            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    public static void setLogCallback(ResultListener listener) {
        Logger.setCallback(listener);
    }

    public interface ResultListener {
        void onMessage(String message);
    }
}
