package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes NoticeMessageTable rows. The property ids are cached from NoticeMessageTable_.
 */
public final class NoticeMessageTableCursor extends Cursor<NoticeMessageTable> {
    private static final NoticeMessageTable_.NoticeMessageTableIdGetter ID_GETTER = NoticeMessageTable_.__ID_GETTER;

    private static final int __ID_msgId = NoticeMessageTable_.msgId.id;
    private static final int __ID_msgType = NoticeMessageTable_.msgType.id;
    private static final int __ID_fromUid = NoticeMessageTable_.fromUid.id;
    private static final int __ID_toUid = NoticeMessageTable_.toUid.id;
    private static final int __ID_content = NoticeMessageTable_.content.id;
    private static final int __ID_image = NoticeMessageTable_.image.id;
    private static final int __ID_dynamicId = NoticeMessageTable_.dynamicId.id;
    private static final int __ID_dynamicCommentId = NoticeMessageTable_.dynamicCommentId.id;
    private static final int __ID_sendTime = NoticeMessageTable_.sendTime.id;
    private static final int __ID_createTime = NoticeMessageTable_.createTime.id;
    private static final int __ID_isRead = NoticeMessageTable_.isRead.id;

    public NoticeMessageTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoticeMessageTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NoticeMessageTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NoticeMessageTable entity) {
        collect004000(this.cursor, 0, 1, __ID_sendTime, entity.sendTime, __ID_createTime, entity.createTime,
                __ID_dynamicId, entity.dynamicId, __ID_dynamicCommentId, entity.dynamicCommentId);
        String msgId = entity.msgId;
        int __id_msgId = msgId != null ? __ID_msgId : 0;
        String content = entity.content;
        int __id_content = content != null ? __ID_content : 0;
        String image = entity.image;
        int __id_image = image != null ? __ID_image : 0;
        long __assignedId = collect313311(this.cursor, entity.id, 2, __id_msgId, msgId,
                __id_content, content, __id_image, image, 0, null,
                __ID_fromUid, entity.fromUid, __ID_toUid, entity.toUid, __ID_msgType, entity.msgType,
                __ID_isRead, entity.isRead ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<NoticeMessageTable> {
        @Override
        public Cursor<NoticeMessageTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoticeMessageTableCursor(tx, cursor, boxStore);
        }
    }
}
