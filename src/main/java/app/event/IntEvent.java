/*
 * Holds one int value, stored in a final field named index.
 */
package app.event;

public class IntEvent {
    public final int index;

    public IntEvent(int index) {
        this.index = index;
    }
}
