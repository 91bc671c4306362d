/*
 * Holds one ConversationTable entity in the final field conversation, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.db.table.ConversationTable;

public class ConversationEvent {

    public final ConversationTable conversation;

    public ConversationEvent(ConversationTable conversation) {
        this.conversation = conversation;
    }
}
