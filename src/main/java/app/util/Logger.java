package app.util;

import android.util.Log;

import app.sync.ThrottledTrigger;

/**
 * The app's log: writes to logcat and hands each line to the callback, when one is set.
 */
public class Logger {

    public static final String TAG = "app";
    public static volatile ThrottledTrigger.ResultListener callback;

    public static void setCallback(ThrottledTrigger.ResultListener listener) {
        callback = listener;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
        deliver(tag + " " + message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
        deliver(tag + " " + message + " " + e);
    }

    public static void logException(Throwable e) {
        error(TAG, "exception", e);
    }

    public static void deliver(String line) {
        ThrottledTrigger.ResultListener listener = callback;
        if (listener != null) {
            listener.onMessage(line);
        }
    }
}
