/*
 * CodedException subclass with TYPE_PRIMARY and TYPE_SECONDARY constants; its constructor only
 * forwards the message and code.
 */
package app.error;

public class TypedException extends CodedException {

	public final static int TYPE_PRIMARY = 0;
	public final static int TYPE_SECONDARY = 1;

	public TypedException(String errorMessage, int errorCode) {
		super(errorMessage, errorCode);
	}	
	
}
