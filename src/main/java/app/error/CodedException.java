/*
 * Checked exception base holding a code and a message; getMessage formats both, e.g. 403 and
 * "denied" give " code: 403 message: denied".
 */
package app.error;

public abstract class CodedException extends Exception {

	public int errorCode;
	public String errorMessage;
	
	public CodedException(String message, int errorCode) {
		this.errorCode = errorCode;
		this.errorMessage = message;
	}

	public int getErrorCode() {
		return errorCode;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String getMessage() {
		return " code: "+errorCode+" message: "+errorMessage;
	}
	
}
