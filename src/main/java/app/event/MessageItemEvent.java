/*
 * Same shape as MessageEvent: a single final IMessageTable field set by the constructor.
 */
package app.event;

import com.belvinex.shejiao.db.table.IMessageTable;

public class MessageItemEvent {

    public final IMessageTable message;

    public MessageItemEvent(IMessageTable message) {
        this.message = message;
    }
}
