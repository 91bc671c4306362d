/*
 * Holds one String, stored in a final field named name.
 */
package app.event;

public class TextEvent {
    public final String name;

    public TextEvent(String name) {
        this.name = name;
    }
}
