/*
 * Keeps process-wide results keyed by integer, each stamped with SystemClock.elapsedRealtime()
 * when stored, and serves them while younger than a caller-given age. getCached first asks
 * getIfFresh and lets the caller's checker accept or reject a fresh value; otherwise it runs the
 * callable, either inline or on the shared pool with a timeout, and stores the result through
 * putCached. The map is one static field that clear drops and putCached recreates, so all callers
 * share it.
 */
package app.cache;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.report.Reporter;

import app.util.Logger;
import app.util.Debug;

import app.report.ReportContext;

public class TimedCache {
   
    public static final String TAG = "CDT";
    /**
     * Null until the first putCached and again after clear, so every reader has to tolerate null.
     */
    public static ConcurrentHashMap<Integer, Pair<Long, ?>> cache;
    public static ExecutorService executor = Executors.newFixedThreadPool(16);

    public static final int KEY_ONE = 1;
    public static final int KEY_TWO = 2;

    public static final int KEY_THREE = 3;
    public static final int KEY_FOUR = 4;
    public static final int KEY_FIVE = 5;

    public interface Checker<T, R> {
        R check(T t);
    }
    
    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }

    // Returns (true, value) if the entry for key was stored no longer than duration ago, else (false, null).
    public static Pair<Boolean, ?> getIfFresh(int key, TimeUnit unit, long duration) {
        // Reads the field once into a local so a concurrent clear cannot null the map between the
        // check and the lookup.
        ConcurrentHashMap<Integer, Pair<Long, ?>> map = cache;
        if (map == null) {
            return new Pair<Boolean, Object>(false, null);
        }
        @SuppressWarnings("unchecked")
        Pair<Long, ?> pair = (Pair<Long, ?>) map.get(key);
        if (pair == null) {
            return new Pair<Boolean, Object>(false, null);
        }
        Long timeFirst = pair.first;
        Object valueSecond = pair.second;
        if (timeFirst != null) {
            long interval = SystemClock.elapsedRealtime() - timeFirst;
            // The age limit is converted to milliseconds to match elapsedRealtime; for example,
            // duration 5 with SECONDS gives 5000, so an entry stored 4000 ms ago is fresh and one
            // stored 6000 ms ago is not.
            if (interval <= TimeUnit.MILLISECONDS.convert(duration, unit)) {
                return new Pair<Boolean, Object>(true, valueSecond);
            }
        }
        return new Pair<Boolean, Object>(false, null);
    }

    public static <T> T getCached(int key, long duration, TimeUnit unit, Checker<Object, Boolean> checker, Callable<T> callable, boolean wait, long timeoutDuration, TimeUnit timeoutUnit, ReportContext context, boolean checkMainThread) {
        T value = null;
        try {
            Pair<Boolean, ?> isFresh = getIfFresh(key, unit, duration);
            // A fresh entry is used only if the checker accepts its value; a rejected value falls
            // through to a reload as if it were stale.
            if (isFresh.first && checker.check(isFresh.second)) {
                value = (T) isFresh.second;
                Logger.log("getC", key + " got " + value);
                return value;
            }

            // With checkMainThread set on the main thread, nothing is loaded or stored and null is
            // returned after the key is reported.
            if (checkMainThread && Debug.isMainThread()) {
                Reporter.report(context, "biz", "ch_get_main", "" + key);
                Logger.log("getC", key + " skip");
            } else {
                if (wait) {
                    // Runs the callable on the pool and blocks for at most the timeout; a timeout
                    // or task failure throws, is caught below, and yields null.
                    Future<T> future = executor.submit(callable);
                    try {
                        value = future.get(timeoutDuration, timeoutUnit);
                    } finally {
                        // Cancelling with interrupt stops a task still running after a timeout; on
                        // a finished task it has no effect.
                        future.cancel(true);
                    }
                } else {
                    value = callable.call();
                }
                // The result is stored even when null, so only a checker can reject such a value
                // on later reads.
                putCached(key, value);
            }
            Logger.log("getC", key + " new " + value);
        } catch (Throwable e) {
            Logger.error(TAG, "ch_get_e|" + key, e);
            Reporter.reportError(context, "biz", "ch_get_e|" + key, e);
            Logger.log("getC", key + " err");
            value = null;
        }
        return value;
    }

    public static synchronized void clear() {
        cache = null;
    }

    /**
     * Synchronized with clear so the map is created once; each put restamps the entry with the
     * current time.
     */
    public static synchronized void putCached(int key, Object value) {
        if (cache == null) {
            cache = new ConcurrentHashMap<Integer, Pair<Long, ?>>();
        }
        cache.put(key, new Pair<Long, Object>(SystemClock.elapsedRealtime(), value));
    }

}
