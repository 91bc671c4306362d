package app.crash;

/**
 * A failure inside the SDK; gsid and csid name the request it happened in, when there was one.
 */
public class SdkException extends Exception {

    public final String gsid;
    public final String csid;

    public SdkException(String message) {
        this(message, "", "");
    }

    public SdkException(String message, String gsid, String csid) {
        super(message);
        this.gsid = gsid;
        this.csid = csid;
    }

    /** What went wrong, as the message says it. */
    public String getErrorType() {
        return getMessage();
    }

    public String getGsid() {
        return gsid;
    }

    public String getCsid() {
        return csid;
    }

    /** The exception's class, for reports that group by code. */
    public String getErrorCode() {
        return getClass().getSimpleName();
    }
}
