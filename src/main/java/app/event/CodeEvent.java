/*
 * Holds a single int code in a final field.
 */
package app.event;

public class CodeEvent {
    public final int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
