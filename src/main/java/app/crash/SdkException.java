package app.crash;

import java.util.List;
import java.util.Map;

/**
 * A failure inside the SDK; gsid and csid name the request it happened in, when there was one.
 */
public class SdkException extends Exception {

    public final String gsid;
    public final String csid;
    /** The request's failure code (9: unknown, 7: interrupted I/O, 10: refused by the server). */
    public int code = 9;
    /** The finer cause within the code, e.g. 7101 for interrupted I/O. */
    public int errorSubCode = 9;
    /** Set once the failure has been recorded, so that it is not recorded twice. */
    public boolean reported;
    public String responseMessage;
    public Map<String, List<String>> headers;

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

    public int getCode() {
        return code;
    }

    public int getErrorSubCode() {
        return errorSubCode;
    }

    public boolean isReported() {
        return reported;
    }

    public void markReported() {
        reported = true;
    }

    /** The request's thread was interrupted while it waited on the network. */
    public void markInterrupted() {
        code = 7;
        errorSubCode = 7101;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }
}
