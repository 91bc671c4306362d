/*
 * Holds one long value, stored in a final field named uid.
 */
package app.event;

public class LongEvent {

    public final long uid;

    public LongEvent(long uid) {
        this.uid = uid;
    }
}
