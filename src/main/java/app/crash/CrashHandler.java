/*
 * Installs a process-wide uncaught-exception handler and serves as the shared ErrorReporter
 * singleton through which SDKs record crashes, errors and info lines. init validates an SdkInfo,
 * registers each distinct one once, and creates the singleton on first use; the constructor
 * decides whether to take over the default handler. The static report methods all go through the
 * inherited instance field, do nothing when it is null, and swallow their own failures. Saving and
 * sending are left to ReportSender and CrashUtils.
 */
package app.crash;

import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashHandler extends ErrorReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Optional context for runCleanup, held weakly so it does not keep the context alive;
     * runCleanup falls back to the singleton when it is cleared.
     */
    public static WeakReference<Context> contextRef;

    /**
     * Names threads "pama#1", "pama#2" and so on from a shared counter; each thread's run catches
     * every Throwable, so a failing runnable ends its thread without reaching any
     * uncaught-exception handler.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "pama#" + counter.getAndIncrement()) {
                @Override
                public final void run() {
                    try {
                        super.run();
                    } catch (Throwable unused) {
                    }
                }
            };
        }
    };
    /**
     * Hash codes of SdkInfo objects already passed to init; when add returns false, init treats
     * the call as a repeat registration.
     */
    public static Set<Integer> loadedSdkHashes = Collections.synchronizedSet(new HashSet<Integer>());
    public Context appContext;

    public static Context getAppContext(CrashHandler crashHandler) {
        return crashHandler.appContext;
    }

    public CrashHandler(Context context) {
        this.appContext = context;
        try {
            // The previous handler is kept so uncaughtException can pass the crash on to it.
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (this.defaultHandler == null) {
                Thread.setDefaultUncaughtExceptionHandler(this);
                this.enabled = true;
                return;
            }
            // Do not replace a handler that another AMap SDK has already installed
            String obj = this.defaultHandler.toString();
            // Takes over when the existing handler's description starts with the dynamic-core
            // prefix or contains neither of the two package names; otherwise the old handler stays
            // installed and enabled becomes false.
            if (obj.startsWith("com.amap.apis.utils.core.dynamiccore") || (obj.indexOf("com.amap.api") == -1 && obj.indexOf("com.loc") == -1)) {
                Thread.setDefaultUncaughtExceptionHandler(this);
                this.enabled = true;
                return;
            }
            this.enabled = false;
        } catch (Throwable th) {
            // A failure anywhere in the constructor leaves enabled at its field default of true.
            th.printStackTrace();
        }
    }

    public static void reportNetwork(SdkInfo sdkInfo, String appname, String path, String gsid, String csid) {
        // Network reports carry an empty code.
        reportPathError(sdkInfo, appname, path, gsid, csid, "");
    }

    public static void reportException(SdkInfo sdkInfo, String str, SdkException sdkException) {
        reportPathError(sdkInfo, str, sdkException.getErrorType(), sdkException.getGsid(), sdkException.getCsid(), sdkException.getErrorCode());
    }

    /**
     * Uses the context in contextRef while it is still reachable; otherwise flushes the singleton,
     * which runs the same cleanup with its own context, and does nothing when no singleton exists.
     */
    public static void runCleanup() {
        if (contextRef == null || contextRef.get() == null) {
            ErrorReporter errorReporter = instance;
            if (errorReporter != null) {
                errorReporter.flush();
                return;
            }
            return;
        }
        CrashUtils.runCleanupTasks(contextRef.get());
    }

    public static synchronized CrashHandler getInstance() {
        return (CrashHandler) instance;
    }

    public static void sendInfo(SdkInfo sdkInfo, String info, String data) {
        try {
            ErrorReporter errorReporter = instance;
            if (errorReporter != null) {
                errorReporter.reportInfo(sdkInfo, info, data);
            }
        } catch (Throwable unused) {
        }
    }

    public static void reportThrowable(Throwable th, String str, String str2) {
        try {
            ErrorReporter errorReporter = instance;
            if (errorReporter != null) {
                errorReporter.handleError(th, 1, str, str2);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Builds one info line "path:…,type:…,gsid:…,csid:…,code:…" from the five strings in argument
     * order and saves it under the "networkError" tag; a missing singleton or any exception is
     * ignored.
     */
    public static void reportPathError(SdkInfo sdkInfo, String appname, String errorType, String errorMsg, String gsid, String csid) {
        try {
            if (instance != null) {
                ErrorReporter.instance.reportInfo(sdkInfo, "path:" + appname + ",type:" + errorType + ",gsid:" + errorMsg + ",csid:" + gsid + ",code:" + csid, "networkError");
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void flush() {
        CrashUtils.runCleanupTasks(this.appContext);
    }

    @Override
    public final void handleError(Throwable th, int i, String id, String id3) {
        // Callers pass 1 for reported errors and 0 from uncaughtException.
        ReportSender.saveError(this.appContext, th, i, id, id3);
    }

    @Override
    public final void reportInfo(SdkInfo sdkInfo, String info, String str2) {
        ReportSender.saveInfo(sdkInfo, this.appContext, str2, info);
    }

    @Override
    public final void registerSdk(final SdkInfo sdkInfo, final boolean uferror) {
        try {
            // The work runs on the helper's executor, and a rejected submission is dropped
            // silently.
            StoragePermissionHelper.getInstance().submit(new Task() {
                @Override
                public final void run() {
                    try {
                        // Locks the main Looper object, the same monitor that CrashUtils uses
                        // around the SDK list.
                        synchronized (Looper.getMainLooper()) {
                            CrashUtils.addSdkInfo(sdkInfo);
                        }
                        // Only when uferror is true does it also ask ReportSender to check pending
                        // crashes, using this handler's context.
                        if (uferror) {
                            ReportSender.checkPendingCrashes(CrashHandler.getAppContext(CrashHandler.this));
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        } catch (RejectedExecutionException unused) {
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Records a reported error only for a non-null throwable, and prints any failure while saving
     * instead of propagating it.
     */
    public final void reportSafely(final Throwable th, final String str, final String str2) {
        if (th != null) {
            try {
                handleError(th, 1, str, str2);
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    /**
     * A null SdkInfo or an empty name throws before any state changes. The first accepted SDK
     * creates the handler. A later, different SDK finds the instance and sets enabled to false, so
     * its registerSdk skips the pending-crash check. The same SdkInfo again returns the existing
     * instance with nothing changed.
     */
    public static synchronized CrashHandler init(Context context, SdkInfo sdkInfo) throws SdkException {
        if (sdkInfo == null) {
            throw new SdkException("sdk info is null");
        }
        if (sdkInfo.getName() == null || "".equals(sdkInfo.getName())) {
            throw new SdkException("sdk name is invalid");
        }
        try {
            boolean uncaughterror = loadedSdkHashes.add(sdkInfo.hashCode());
            if (!uncaughterror) {
                return (CrashHandler) instance;
            }
            if (instance == null) {
                instance = new CrashHandler(context);
            } else {
                // Only the first SDK's registration can run with enabled still true.
                instance.enabled = false;
            }
            instance.registerSdk(sdkInfo, instance.enabled);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        return (CrashHandler) instance;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Saves the crash with type 0. If there was a previous handler, it is restored as the
        // default, ignoring any failure to restore it, and the same thread and throwable are
        // passed on to it. With no previous handler, the crash is only saved.
        if (th != null) {
            handleError(th, 0, null, null);
            if (this.defaultHandler != null) {
                try {
                    Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
                } catch (Throwable unused) {
                }
                this.defaultHandler.uncaughtException(thread, th);
            }
        }
    }
}
