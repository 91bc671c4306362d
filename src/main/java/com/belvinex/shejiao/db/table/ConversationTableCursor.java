/*
 * ObjectBox cursor that writes ConversationTable objects. put spreads the fields over three native
 * calls that must run in order on the same cursor, then attaches the store to the object and saves
 * pending changes to its imessage relation. The factory creates one cursor per transaction handle.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class ConversationTableCursor extends Cursor<ConversationTable> {
    private static final ConversationTable_.ConversationTableIdGetter ID_GETTER = ConversationTable_.__ID_GETTER;

    private final static int __ID_session_id = ConversationTable_.session_id.id;
    private final static int __ID_content = ConversationTable_.content.id;
    private final static int __ID_user_id = ConversationTable_.user_id.id;
    private final static int __ID_to_account = ConversationTable_.to_account.id;
    private final static int __ID_send_uid = ConversationTable_.send_uid.id;
    private final static int __ID_send_status = ConversationTable_.send_status.id;
    private final static int __ID_unread_count = ConversationTable_.unread_count.id;
    private final static int __ID_mtime = ConversationTable_.mtime.id;
    private final static int __ID_send_time = ConversationTable_.send_time.id;
    private final static int __ID_msg_type = ConversationTable_.msg_type.id;
    private final static int __ID_msg_count = ConversationTable_.msg_count.id;
    private final static int __ID_box_type = ConversationTable_.box_type.id;
    private final static int __ID_is_sticky = ConversationTable_.is_sticky.id;
    private final static int __ID_sticky_time = ConversationTable_.sticky_time.id;
    private final static int __ID_isRecall = ConversationTable_.isRecall.id;
    private final static int __ID_isTipsPublishDynamic = ConversationTable_.isTipsPublishDynamic.id;
    
    public ConversationTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConversationTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ConversationTable entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(ConversationTable entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long put(ConversationTable entity) {
        String sessionId = entity.session_id;
        // A null string is sent with property id 0, which leaves that slot empty instead of
        // writing a value.
        int sessionIdPropertyId = sessionId != null ? __ID_session_id : 0;
        String content = entity.content;
        // First chunk, flag 1 with id 0: session_id and content as strings, unread_count, mtime
        // and send_time as longs, and user_id, to_account and send_uid as ints widened to long.
        Cursor.collect313311(this.cursor, 0, 1, sessionIdPropertyId, sessionId, content != null ? __ID_content : 0, content, 0, null, 0, null, __ID_unread_count, entity.unread_count, __ID_mtime, entity.mtime, __ID_send_time, entity.send_time, __ID_user_id, (long) entity.user_id, __ID_to_account, (long) entity.to_account, __ID_send_uid, (long) entity.send_uid, 0, 0.0f, 0, 0.0d);
        // Middle chunk, flag 0: msg_count and sticky_time as longs, and send_status and msg_type
        // widened to long.
        Cursor.collect004000(this.cursor, 0, 0, __ID_msg_count, entity.msg_count, __ID_sticky_time, entity.sticky_time, __ID_send_status, (long) entity.send_status, __ID_msg_type, (long) entity.msg_type);
        boolean isSticky = entity.is_sticky;
        boolean isRecall = entity.isRecall;
        boolean isTipsPublishDynamic = entity.isTipsPublishDynamic;
        // Last chunk, flag 2: carries entity.id (0 for a new object) and the four int-sized
        // values, with booleans as 1 or 0. Only this call returns the stored id.
        long newId = Cursor.collect004000(this.cursor, entity.id, 2, __ID_box_type, (long) entity.box_type, __ID_is_sticky, (long) (isSticky ? 1 : 0), __ID_isRecall, (long) (isRecall ? 1 : 0), __ID_isTipsPublishDynamic, (long) (isTipsPublishDynamic ? 1 : 0));
        entity.id = newId;
        // The store must be attached before the relation is applied, because the ToMany needs it
        // to resolve IMessageTable objects.
        attachEntity(entity);
        // Writes any added or removed imessage links for the now-stored object; a list with no
        // pending changes is skipped.
        checkApplyToManyToDb(entity.imessage, IMessageTable.class);
        return newId;
    }

    @Internal
    public static final class Factory implements CursorFactory<ConversationTable> {
        @Override
        public Cursor<ConversationTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ConversationTableCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
