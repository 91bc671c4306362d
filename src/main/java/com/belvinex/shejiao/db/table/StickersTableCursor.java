/*
 * Writes a StickersTable in one native call. If its pack is new, the pack is stored first, so the
 * pack's id can be written as stickerPacksId. The id the store returns goes back into the entity,
 * and the entity is then attached to the store.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class StickersTableCursor extends Cursor<StickersTable> {

    private static final StickersTable_.StickersTableIdGetter ID_GETTER = StickersTable_.__ID_GETTER;

    private static final int __ID_uri = StickersTable_.uri.id;

    private static final int __ID_animatedUri = StickersTable_.animatedUri.id;

    private static final int __ID_title = StickersTable_.title.id;

    private static final int __ID_stickerPacksId = StickersTable_.stickerPacksId.id;

    public StickersTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickersTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StickersTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StickersTable entity) {
        // store a new relation target first so its id can be written below
        ToOne<StickerPacksTable> stickerPacks = entity.stickerPacks;
        // internalRequiresPutTarget reports that the ToOne holds a target object that still has to
        // be stored; it is put through a cursor for StickerPacksTable in this transaction.
        if (stickerPacks != null && stickerPacks.internalRequiresPutTarget()) {
            Cursor<StickerPacksTable> targetCursor =
                    getRelationTargetCursor(StickerPacksTable.class);
            try {
                stickerPacks.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the target cursor is released even if putting the target
                // throws.
                targetCursor.close();
            }
        }

        String uri = entity.uri;
        int __id1 = uri != null ? __ID_uri : 0;
        String animatedUri = entity.animatedUri;
        int __id2 = animatedUri != null ? __ID_animatedUri : 0;
        String title = entity.title;
        int __id3 = title != null ? __ID_title : 0;

        // Flag 3 marks this call as both first and complete, since the three strings fit the three
        // string slots. The pack link goes into a long slot as the ToOne's target id, which is 0
        // when no pack is set.
        long id = collect313311(this.cursor, entity.id, 3,
                __id1, uri, __id2, animatedUri, __id3, title,
                0, null, __ID_stickerPacksId, entity.stickerPacks.getTargetId(), 0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0
        );

        // The assigned id is written back, so the object carries its store id afterwards.
        entity.id = id;
        attachEntity(entity);
        return id;
    }

    private void attachEntity(StickersTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<StickersTable> {
        @Override
        public Cursor<StickersTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StickersTableCursor(tx, cursor, boxStore);
        }
    }
}
