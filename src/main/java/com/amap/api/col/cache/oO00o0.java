/*
 * Records errors and crashes through one process-wide reporter held in oO00o00.OooO0OO. OooO0oO
 * checks an sdk info, creates the shared instance on first use and queues registration of each new
 * info. The constructor installs the instance as the default uncaught-exception handler unless a
 * handler from the listed packages is already there. Uncaught exceptions are recorded through
 * oOo00o0o and then passed on to the previous handler. The static helpers forward to the shared
 * instance, swallow their own failures and do nothing when no instance exists; OooOOO0 tears
 * everything down and restores the previous handler.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class oO00o0 extends oO00o00 implements Thread.UncaughtExceptionHandler {
    public static WeakReference<Context> OooO0oO;
    public static ExecutorService OooO0o0 = null;
    /**
     * Hash codes of every sdk info registered through OooO0oO; a repeated hash code returns the
     * existing instance without registering again.
     */
    public static Set<Integer> OooO0o = Collections.synchronizedSet(new HashSet());

    /**
     * Names threads with a fixed prefix plus a counter starting at 1; each thread swallows any
     * Throwable from its task, so task failures never reach the default uncaught-exception
     * handler.
     */
    public static final ThreadFactory OooO0oo = new ThreadFactory() {
        public final AtomicInteger OooOoo0 = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "pama#" + this.OooOoo0.getAndIncrement()) {
                @Override
                public final void run() {
                    try {
                        super.run();
                    } catch (Throwable ignored) {
                    }
                }
            };
        }
    };
    public Context OooO0Oo;

    @Deprecated
    public static synchronized ExecutorService OooOOo() {
        try {
            if (OooO0o0 == null || OooO0o0.isShutdown()) {
                // One worker and a queue of 256 tasks; once the queue is full,
                // ThreadPoolExecutor's default policy throws RejectedExecutionException. A pool
                // shut down by OooOOO0 is replaced on the next call.
                OooO0o0 = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(256), OooO0oo);
            }
        } catch (Throwable ignored) {
        }
        return OooO0o0;
    }

    @Override
    public final void OooO00o() {
        // Delegates to the processing in oO0OOO00, which runs at most once per minute.
        oO0OOO00.OooO0OO(this.OooO0Oo);
    }

    @Override
    public final void OooO0O0(final oO0000Oo sdkInfo, final String content, final String category) {
        oOo00o0o.OooOO0o(sdkInfo, this.OooO0Oo, category, content);
    }

    @Override
    public final void OooO0OO(final oO0000Oo sdkInfo, final boolean isDefaultHandler) {
        try {
            // Registration runs as a background task holding the main Looper's monitor, the same
            // lock oO0OOO00 uses for its list. Only an instance that installed itself as default
            // handler also calls oOo00o0o.OooO0o0. A full queue is ignored silently.
            oOOo0000.OooO0oo().OooO0O0(new oOOo0O00() {
                @Override
                public final void runTask() {
                    try {
                        synchronized (Looper.getMainLooper()) {
                            oO0OOO00.OooO0o0(sdkInfo);
                        }
                        if (isDefaultHandler) {
                            oOo00o0o.OooO0o0(oO00o0.this.OooO0Oo);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (RejectedExecutionException ignored) {
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void OooO0Oo(Throwable throwable, int type, String className, String methodName) {
        oOo00o0o.OooOO0O(this.OooO0Oo, throwable, type, className, methodName);
    }

    public oO00o0(Context context) {
        this.OooO0Oo = context;
        try {
            // OooO00o keeps the handler that was installed before, for chaining in
            // uncaughtException and restoring in OooOOO0; OooO0O0 records whether this instance
            // took over.
            OooO00o = Thread.getDefaultUncaughtExceptionHandler();
            // Take over as default handler unless another SDK handler (outside the dynamic core) is installed.
            if (OooO00o == null) {
                Thread.setDefaultUncaughtExceptionHandler(this);
                OooO0O0 = true;
            } else if (!OooO00o.toString().startsWith("com.amap.apis.utils.core.dynamiccore") && (OooO00o.toString().indexOf("com.amap.api") != -1 || OooO00o.toString().indexOf("com.loc") != -1)) {
                OooO0O0 = false;
            } else {
                Thread.setDefaultUncaughtExceptionHandler(this);
                OooO0O0 = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Records the crash with type 0, reinstalls the previous handler and passes the crash on
        // to it; with no previous handler, the crash is only recorded.
        if (throwable != null) {
            OooO0Oo(throwable, 0, null, null);
            if (OooO00o != null) {
                try {
                    Thread.setDefaultUncaughtExceptionHandler(OooO00o);
                } catch (Throwable ignored) {
                }
                OooO00o.uncaughtException(thread, throwable);
            }
        }
    }

    public static synchronized oO00o0 OooO0oO(Context context, oO0000Oo sdkInfo) throws o0OOO0OO_2 {
        oO00o0 reporter;
        // A null info or an empty name throws o0OOO0OO_2 before any state changes.
        if (sdkInfo == null) {
            throw new o0OOO0OO_2("sdk info is null");
        } else if (sdkInfo.OooO00o() == null || "".equals(sdkInfo.OooO00o())) {
            throw new o0OOO0OO_2("sdk name is invalid");
        } else {
            try {
                // Example: the first call with info A creates the instance and queues A with its
                // install flag. A second call with A returns that instance unchanged. A first call
                // with B clears the flag first, so B's task skips oOo00o0o.OooO0o0. If anything
                // throws, whatever instance exists is returned, possibly null.
                if (!OooO0o.add(sdkInfo.hashCode())) {
                    reporter = (oO00o0) oO00o00.OooO0OO;
                } else {
                    if (oO00o00.OooO0OO == null) {
                        oO00o00.OooO0OO = new oO00o0(context);
                    } else {
                        oO00o00.OooO0OO.OooO0O0 = false;
                    }
                    oO00o00.OooO0OO.OooO0OO(sdkInfo, oO00o00.OooO0OO.OooO0O0);
                    reporter = (oO00o0) oO00o00.OooO0OO;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                reporter = (oO00o0) oO00o00.OooO0OO;
            }
        }
        return reporter;
    }

    public static void OooO0oo(Context context) {
        if (context != null) {
            try {
                // Keeps only the application context, and only weakly, so the caller's context is
                // not held alive.
                OooO0oO = new WeakReference<>(context.getApplicationContext());
            } catch (Throwable ignored) {
            }
        }
    }

    public static void OooOOo0() {
        // Without a live stored context, this falls back to the shared instance's own context;
        // with neither, nothing runs.
        WeakReference<Context> contextRef = OooO0oO;
        if (contextRef == null || contextRef.get() == null) {
            oO00o00 instance = oO00o00.OooO0OO;
            if (instance != null) {
                instance.OooO00o();
            }
            return;
        }
        oO0OOO00.OooO0OO(OooO0oO.get());
    }

    public static void OooOOOO(oO0000Oo sdkInfo, String content, String category) {
        try {
            if (oO00o00.OooO0OO != null) {
                oO00o00.OooO0OO.OooO0O0(sdkInfo, content, category);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void OooOOOo(Throwable throwable, String className, String methodName) {
        try {
            if (oO00o00.OooO0OO != null) {
                // Caught errors are recorded with type 1 and uncaught ones with type 0.
                oO00o00.OooO0OO.OooO0Oo(throwable, 1, className, methodName);
            }
        } catch (Throwable ignored) {
        }
    }

    public static synchronized void OooOOO0() {
        try {
            if (OooO0o0 != null) {
                // Shutting down lets queued tasks finish but accepts no new ones; OooOOo creates a
                // new pool afterwards.
                OooO0o0.shutdown();
            }
            ooo0o.OooO0Oo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Restore the previous default handler if this one is still installed.
            if (!(oO00o00.OooO0OO == null || Thread.getDefaultUncaughtExceptionHandler() != oO00o00.OooO0OO || oO00o00.OooO0OO.OooO00o == null)) {
                Thread.setDefaultUncaughtExceptionHandler(oO00o00.OooO0OO.OooO00o);
            }
            // Clearing the instance makes every static forwarding helper a no-op until OooO0oO
            // creates a new one.
            oO00o00.OooO0OO = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void OooOO0(oO0000Oo sdkInfo, String path, o0OOO0OO_2 error) {
        if (error != null) {
            // The error's getters map to type, gsid, csid and code in that order; a null error is
            // ignored.
            OooOO0o(sdkInfo, path, error.OooO0o(), error.OooO0oO(), error.OooO0oo(), error.OooO0o0());
        }
    }

    public static void OooOO0O(oO0000Oo sdkInfo, String path, String type, String gsid, String code) {
        // Same as OooOO0o with an empty csid.
        OooOO0o(sdkInfo, path, type, gsid, "", code);
    }

    public static void OooOO0o(oO0000Oo sdkInfo, String path, String type, String gsid, String csid, String code) {
        try {
            if (oO00o00.OooO0OO != null) {
                // Example: path "p", type "t", gsid "g", csid "" and code "c" give
                // "path:p,type:t,gsid:g,csid:,code:c", sent under category "networkError"; null
                // arguments appear as "null".
                StringBuilder sb = new StringBuilder("path:");
                sb.append(path);
                sb.append(",type:");
                sb.append(type);
                sb.append(",gsid:");
                sb.append(gsid);
                sb.append(",csid:");
                sb.append(csid);
                sb.append(",code:");
                sb.append(code);
                oO00o00.OooO0OO.OooO0O0(sdkInfo, sb.toString(), "networkError");
            }
        } catch (Throwable ignored) {
        }
    }

    public static Context OooO0o(oO00o0 reporter) {
        return reporter.OooO0Oo;
    }

    public static void OooO(Context context, oO0000Oo sdkInfo, String tag, String message, String detail) {
        // Passes 0 where OooOOO passes 1; the two are otherwise identical.
        oOo00o0o.OooO0oO(context, sdkInfo, tag, 0, message, detail);
    }

    public static void OooOOO(Context context, oO0000Oo sdkInfo, String tag, String message, String detail) {
        oOo00o0o.OooO0oO(context, sdkInfo, tag, 1, message, detail);
    }
}
