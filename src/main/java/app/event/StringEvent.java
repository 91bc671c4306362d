/*
 * Holds one String in the final field text, with no null check.
 */
package app.event;

/**
 * StringEvent
 */
public class StringEvent {
    public final String text;

    public StringEvent(String text) {
        this.text = text;
    }
}
