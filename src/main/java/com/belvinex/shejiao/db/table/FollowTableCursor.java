package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes FollowTable rows. The property ids are cached from FollowTable_.
 */
public final class FollowTableCursor extends Cursor<FollowTable> {
    private static final FollowTable_.FollowTableIdGetter ID_GETTER = FollowTable_.__ID_GETTER;

    private static final int __ID_from_uid = FollowTable_.from_uid.id;
    private static final int __ID_to_uid = FollowTable_.to_uid.id;
    private static final int __ID_createTime = FollowTable_.createTime.id;
    private static final int __ID_isFollow = FollowTable_.isFollow.id;
    private static final int __ID_sex = FollowTable_.sex.id;
    private static final int __ID_nickname = FollowTable_.nickname.id;
    private static final int __ID_UType = FollowTable_.UType.id;
    private static final int __ID_avatarUrl = FollowTable_.avatarUrl.id;
    private static final int __ID_birthday = FollowTable_.birthday.id;
    private static final int __ID_signature = FollowTable_.signature.id;
    private static final int __ID_loginTime = FollowTable_.loginTime.id;

    public FollowTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FollowTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FollowTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FollowTable entity) {
        collect004000(this.cursor, 0, 1, __ID_createTime, entity.createTime, __ID_birthday, entity.birthday,
                __ID_loginTime, entity.loginTime, __ID_sex, entity.sex);
        String nickname = entity.nickname;
        int __id_nickname = nickname != null ? __ID_nickname : 0;
        String avatarUrl = entity.avatarUrl;
        int __id_avatarUrl = avatarUrl != null ? __ID_avatarUrl : 0;
        String signature = entity.signature;
        int __id_signature = signature != null ? __ID_signature : 0;
        // Flag 2 completes the put with the real id; a property id of 0 skips a null string.
        long __assignedId = collect313311(this.cursor, entity.id, 2, __id_nickname, nickname,
                __id_avatarUrl, avatarUrl, __id_signature, signature, 0, null,
                __ID_from_uid, entity.from_uid, __ID_to_uid, entity.to_uid, __ID_UType, entity.UType,
                __ID_isFollow, entity.isFollow ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<FollowTable> {
        @Override
        public Cursor<FollowTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FollowTableCursor(tx, cursor, boxStore);
        }
    }
}
