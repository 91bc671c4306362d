/*
 * Holds a single int position, which is not range-checked.
 */
package app.event;

public class PositionEvent {
    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
