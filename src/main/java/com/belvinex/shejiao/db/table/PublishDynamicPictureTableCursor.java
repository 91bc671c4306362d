package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes PublishDynamicPictureTable rows. The property ids are cached from
 * PublishDynamicPictureTable_.
 */
public final class PublishDynamicPictureTableCursor extends Cursor<PublishDynamicPictureTable> {
    private static final PublishDynamicPictureTable_.PublishDynamicPictureTableIdGetter ID_GETTER = PublishDynamicPictureTable_.__ID_GETTER;

    private static final int __ID_localPath = PublishDynamicPictureTable_.localPath.id;
    private static final int __ID_serverPath = PublishDynamicPictureTable_.serverPath.id;
    private static final int __ID_pathMd5 = PublishDynamicPictureTable_.pathMd5.id;
    private static final int __ID_status = PublishDynamicPictureTable_.status.id;
    private static final int __ID_size = PublishDynamicPictureTable_.size.id;
    private static final int __ID_width = PublishDynamicPictureTable_.width.id;
    private static final int __ID_height = PublishDynamicPictureTable_.height.id;
    private static final int __ID_format = PublishDynamicPictureTable_.format.id;
    private static final int __ID_dynamicId = PublishDynamicPictureTable_.dynamicId.id;

    public PublishDynamicPictureTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PublishDynamicPictureTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PublishDynamicPictureTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PublishDynamicPictureTable entity) {
        // store a new relation target first so its id can be written below
        ToOne<PublishDynamicTable> dynamic = entity.dynamic;
        if (dynamic != null && dynamic.internalRequiresPutTarget()) {
            Cursor<PublishDynamicTable> targetCursor = getRelationTargetCursor(PublishDynamicTable.class);
            try {
                dynamic.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String localPath = entity.localPath;
        int __id_localPath = localPath != null ? __ID_localPath : 0;
        String serverPath = entity.serverPath;
        int __id_serverPath = serverPath != null ? __ID_serverPath : 0;
        String pathMd5 = entity.pathMd5;
        int __id_pathMd5 = pathMd5 != null ? __ID_pathMd5 : 0;
        String format = entity.format;
        int __id_format = format != null ? __ID_format : 0;
        collect400000(this.cursor, 0, 1, __id_localPath, localPath, __id_serverPath, serverPath,
                __id_pathMd5, pathMd5, __id_format, format);
        // Flag 2 completes the put with the real id. A target id of 0 leaves the picture without
        // a dynamic.
        long __assignedId = collect313311(this.cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_size, entity.size, __ID_dynamicId, entity.dynamic.getTargetId(), __ID_status, entity.status,
                __ID_width, entity.width, __ID_height, entity.height, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(PublishDynamicPictureTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<PublishDynamicPictureTable> {
        @Override
        public Cursor<PublishDynamicPictureTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PublishDynamicPictureTableCursor(tx, cursor, boxStore);
        }
    }
}
