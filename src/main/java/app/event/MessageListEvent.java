/*
 * Holds a list of IMessageTable entities. The field is final, but the list itself is shared with
 * the caller, not copied.
 */
package app.event;

import com.belvinex.shejiao.db.table.IMessageTable;

import java.util.List;

public class MessageListEvent {
    /**
     * 消息列表数据
     */
    public final List<IMessageTable> messages;

    public MessageListEvent(List<IMessageTable> messages) {
        this.messages = messages;
    }
}
