package standin.api;

/**
 * A refused API call: its code and msg go into the envelope (type 1 asks the app for a dialog the
 * user confirms rather than a toast).
 */
class ApiError extends Exception {
    final int code;
    final int type;

    ApiError(int code, String msg) {
        this(code, msg, 0);
    }

    ApiError(int code, String msg, int type) {
        super(msg);
        this.code = code;
        this.type = type;
    }
}
