/*
 * Writes UsersContactTable entities into an ObjectBox native cursor for one transaction. Property
 * ids come from the UsersContactTable_ metadata and are read once into static fields. put sends
 * the entity's fields in three collect calls: strings first, then longs, then the int-sized
 * values. The last call carries the entity id and returns the stored id, which is written back
 * onto the entity. Factory is how the metadata class creates one cursor per transaction.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class UsersContactTableCursor extends Cursor<UsersContactTable> {
    /**
     * Reads the public id field; getId uses it without touching the store.
     */
    private static final UsersContactTable_.UsersContactTableIdGetter ID_GETTER = UsersContactTable_.__ID_GETTER;

    /**
     * Property ids resolved once from the metadata, so each put reuses them instead of looking
     * them up.
     */
    private static final int __ID_fromUid = UsersContactTable_.fromUid.id;
    private static final int __ID_toUid = UsersContactTable_.toUid.id;
    private static final int __ID_createTime = UsersContactTable_.createTime.id;
    private static final int __ID_remark = UsersContactTable_.remark.id;
    private static final int __ID_friendFrom = UsersContactTable_.friendFrom.id;
    private static final int __ID_isDelete = UsersContactTable_.isDelete.id;
    private static final int __ID_sex = UsersContactTable_.sex.id;
    private static final int __ID_nickname = UsersContactTable_.nickname.id;
    private static final int __ID_UType = UsersContactTable_.UType.id;
    private static final int __ID_avatarUrl = UsersContactTable_.avatarUrl.id;
    private static final int __ID_birthday = UsersContactTable_.birthday.id;
    private static final int __ID_signature = UsersContactTable_.signature.id;

    public UsersContactTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UsersContactTable_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UsersContactTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UsersContactTable entity) {
        // A null string gets property id 0, which marks that slot as empty, so a null remark is
        // left out of the put.
        int __id1 = entity.remark != null ? __ID_remark : 0;
        int __id2 = entity.nickname != null ? __ID_nickname : 0;
        int __id3 = entity.avatarUrl != null ? __ID_avatarUrl : 0;
        int __id4 = entity.signature != null ? __ID_signature : 0;
        // Opens the put (flag 1) with the four string properties; key 0 because the id is only
        // supplied on the final call.
        collect400000(this.cursor, 0, 1,
                __id1, entity.remark,
                __id2, entity.nickname,
                __id3, entity.avatarUrl,
                __id4, entity.signature);

        // Middle part of the same put (flag 0): the four long properties.
        collect004000(this.cursor, 0, 0,
                __ID_fromUid, entity.fromUid,
                __ID_toUid, entity.toUid,
                __ID_createTime, entity.createTime,
                __ID_birthday, entity.birthday);

        // Closes the put (flag 2) with the int-sized values, the boolean stored as 1 or 0, and
        // passes entity.id as the key, where 0 asks the store to assign a new id.
        long insertedId = collect004000(this.cursor, entity.id, 2,
                __ID_friendFrom, entity.friendFrom,
                __ID_sex, entity.sex,
                __ID_UType, entity.UType,
                __ID_isDelete, entity.isDelete ? 1 : 0);

        // Writes the assigned id back so a later put of the same object updates it instead of
        // inserting again.
        entity.id = insertedId;

        return entity.id;
    }

    @Internal
    public static final class Factory implements CursorFactory<UsersContactTable> {
        @Override
        public Cursor<UsersContactTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UsersContactTableCursor(tx, cursor, boxStore);
        }
    }
}
