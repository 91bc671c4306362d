package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes IMContactTable rows. The property ids are cached from IMContactTable_.
 */
public final class IMContactTableCursor extends Cursor<IMContactTable> {
    private static final IMContactTable_.IMContactTableIdGetter ID_GETTER = IMContactTable_.__ID_GETTER;

    private static final int __ID_uid = IMContactTable_.uid.id;
    private static final int __ID_nickname = IMContactTable_.nickname.id;
    private static final int __ID_avatarUrl = IMContactTable_.avatarUrl.id;
    private static final int __ID_sex = IMContactTable_.sex.id;
    private static final int __ID_UType = IMContactTable_.UType.id;
    private static final int __ID_isMember = IMContactTable_.isMember.id;
    private static final int __ID_birthday = IMContactTable_.birthday.id;

    public IMContactTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMContactTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMContactTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IMContactTable entity) {
        String nickname = entity.nickname;
        int __id_nickname = nickname != null ? __ID_nickname : 0;
        String avatarUrl = entity.avatarUrl;
        int __id_avatarUrl = avatarUrl != null ? __ID_avatarUrl : 0;
        // One call carries every field, so flag 3 marks it as both the first and the last.
        long __assignedId = collect313311(this.cursor, entity.id, 3, __id_nickname, nickname,
                __id_avatarUrl, avatarUrl, 0, null, 0, null,
                __ID_uid, entity.uid, __ID_birthday, entity.birthday, __ID_sex, entity.sex,
                __ID_UType, entity.UType, __ID_isMember, entity.isMember ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<IMContactTable> {
        @Override
        public Cursor<IMContactTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMContactTableCursor(tx, cursor, boxStore);
        }
    }
}
