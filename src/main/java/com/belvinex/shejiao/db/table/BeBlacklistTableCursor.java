/*
 * ObjectBox cursor that writes BeBlacklistTable objects. Its factory builds one cursor per
 * transaction handle, and put packs every field into a single native call keyed by property ids
 * read from BeBlacklistTable_.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class BeBlacklistTableCursor extends Cursor<BeBlacklistTable> {
    private static final BeBlacklistTable_.BeBlacklistTableIdGetter ID_GETTER = BeBlacklistTable_.__ID_GETTER;

    /**
     * These ids come from BeBlacklistTable_ when the class loads, so put always uses the ids
     * declared there.
     */
    private final static int __ID_suid = BeBlacklistTable_.suid.id;
    private final static int __ID_ruid = BeBlacklistTable_.ruid.id;
    private final static int __ID_isBlack = BeBlacklistTable_.isBlack.id;
    private final static int __ID_createTime = BeBlacklistTable_.createTime.id;
    private final static int __ID_mtime = BeBlacklistTable_.mtime.id;

    public BeBlacklistTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BeBlacklistTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BeBlacklistTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BeBlacklistTable entity) {
        // One call carries the whole object, and flag 3 marks it as both the first and the last
        // chunk. The string and byte-array slots are unused (property id 0), the long slots hold
        // createTime, mtime and suid, and the int slots hold ruid and isBlack as 1 or 0. A
        // non-zero entity.id is used as given because the id is assignable.
        long newId = Cursor.collect313311(this.cursor, entity.id, 3, 0, null, 0, null, 0, null, 0, null, __ID_createTime, entity.createTime, __ID_mtime, entity.mtime, __ID_suid, (long) entity.suid, __ID_ruid, entity.ruid, __ID_isBlack, entity.isBlack ? 1 : 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // The id returned by the store is written back into the object, so later puts update the
        // same entry.
        entity.id = newId;
        return newId;
    }

    @Internal
    public static final class Factory implements CursorFactory<BeBlacklistTable> {

        @Override
        public Cursor<BeBlacklistTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BeBlacklistTableCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
