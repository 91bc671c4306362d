/*
 * Base reporter whose hooks do nothing; the static instance holds the active subclass, which
 * CrashHandler.init sets.
 */
package app.crash;

public class ErrorReporter {
    public static ErrorReporter instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled = true;

    /**
     * Does nothing until an instance exists.
     */
    public static void report(Throwable th, String str, String str2) {
        ErrorReporter errorReporter = instance;
        if (errorReporter != null) {
            errorReporter.handleError(th, 1, str, str2);
        }
    }

    public void reportInfo(SdkInfo sdkInfo, String info, String str2) {
    }

    public void handleError(Throwable th, int type, String str, String str2) {
    }

    public void registerSdk(SdkInfo sdkInfo, boolean flag) {
    }

    public void flush() {
    }
}
