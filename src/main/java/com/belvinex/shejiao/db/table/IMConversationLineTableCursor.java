package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes IMConversationLineTable rows. The property ids are cached from
 * IMConversationLineTable_.
 */
public final class IMConversationLineTableCursor extends Cursor<IMConversationLineTable> {
    private static final IMConversationLineTable_.IMConversationLineTableIdGetter ID_GETTER = IMConversationLineTable_.__ID_GETTER;

    private static final int __ID_sendUid = IMConversationLineTable_.sendUid.id;
    private static final int __ID_receiveUid = IMConversationLineTable_.receiveUid.id;

    public IMConversationLineTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMConversationLineTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMConversationLineTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IMConversationLineTable entity) {
        long __assignedId = collect004000(this.cursor, entity.id, 3, __ID_sendUid, entity.sendUid,
                __ID_receiveUid, entity.receiveUid, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<IMConversationLineTable> {
        @Override
        public Cursor<IMConversationLineTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMConversationLineTableCursor(tx, cursor, boxStore);
        }
    }
}
