/*
 * Pairs an int code with a String message, and neither value is checked.
 */
package app.event;

/**
 * CodeMessageEvent
 */
public class CodeMessageEvent {
    public final int code;
    public final String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
