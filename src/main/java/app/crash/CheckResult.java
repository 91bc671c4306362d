package app.crash;

/**
 * The outcome of the key check, with a message for the user when it failed.
 */
public final class CheckResult {

    public final KeyChecker.ResultCode status;
    public final String message;

    public CheckResult(KeyChecker.ResultCode status, String message) {
        this.status = status;
        this.message = message;
    }
}
