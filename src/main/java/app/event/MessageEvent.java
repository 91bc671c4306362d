/*
 * Holds one IMessageTable entity in a final field, stored exactly as passed.
 */
package app.event;

import com.belvinex.shejiao.db.table.IMessageTable;

public class MessageEvent {

    /**
     * 消息数据
     */
    public final IMessageTable message;

    public MessageEvent(IMessageTable message) {
        this.message = message;
    }
}
