/*
 * Holds one int that is passed in as count and stored as dynamicCount.
 */
package app.event;

public class StatusEvent {
    public final int dynamicCount;

    public StatusEvent(int count) {
        this.dynamicCount = count;
    }

}
