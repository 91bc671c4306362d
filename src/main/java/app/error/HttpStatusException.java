/*
 * CodedException for HTTP failures that adds subCode, with constants for common status codes and
 * for sub-code values.
 */
package app.error;

public class HttpStatusException extends CodedException {

	public static final int HTTP_BAD_REQUEST = 400;
	public static final int HTTP_FORBIDDEN = 403;
	public static final int HTTP_INTERNAL_ERROR = 500;
	public static final int HTTP_OK = 200;
	public static final int HTTP_UNAUTHORIZED = 401;
	public static final int HTTP_UNAVAILABLE = 503;
	
	public static final int SUB_CODE_NETWORK = 1;
	public static final int SUB_CODE_SERVER = 2;
	public static final int SUB_CODE_CLIENT = 3;
	
	public static final int SUB_CODE_AUTH_FAILED = 205524993;
	public static final int SUB_CODE_AUTH_DENIED = 205524994;

	/**
	 * Stays 0 with the two-argument constructor, a value that matches none of the SUB_CODE
	 * constants; only the three-argument constructor sets it.
	 */
	public int subCode;
	
	public HttpStatusException(String message, int errorCode) {
		super(message, errorCode);
	}

	public int getSubCode() {
		return subCode;
	}
	
	public HttpStatusException(String message, int errorCode, int subCode) {
		this(message, errorCode);
		this.subCode = subCode;
	}

}
