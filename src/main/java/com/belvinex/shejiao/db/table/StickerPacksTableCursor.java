/*
 * Writes a StickerPacksTable into the store in two native calls, because its five string fields do
 * not fit into one call. put reads each field, hands the values over with their property ids, then
 * writes the assigned id back into the entity. After that it attaches the store and saves pending
 * changes of the sticker backlink. Factory lets the store create this cursor for a given
 * transaction.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class StickerPacksTableCursor extends Cursor<StickerPacksTable> {

    private static final StickerPacksTable_.StickerPacksTableIdGetter ID_GETTER = StickerPacksTable_.__ID_GETTER;

    /**
     * Property ids are copied once from StickerPacksTable_ so put can pass them as plain ints.
     */
    private static final int __ID_name = StickerPacksTable_.name.id;

    private static final int __ID_artist = StickerPacksTable_.artist.id;

    private static final int __ID_description = StickerPacksTable_.description.id;

    private static final int __ID_iconUrl = StickerPacksTable_.iconUrl.id;

    private static final int __ID_isDefault = StickerPacksTable_.isDefault.id;

    private static final int __ID_isMember = StickerPacksTable_.isMember.id;

    private static final int __ID_mtime = StickerPacksTable_.mtime.id;

    private static final int __ID_coverUrl = StickerPacksTable_.coverUrl.id;

    private static final int __ID_isAnim = StickerPacksTable_.isAnim.id;

    public StickerPacksTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickerPacksTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StickerPacksTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StickerPacksTable entity) {
        String name = entity.name;
        // A null string is passed with property id 0, which leaves that slot unused, so nothing is
        // written for the field.
        int __id1 = name != null ? __ID_name : 0;
        String artist = entity.artist;
        int __id2 = artist != null ? __ID_artist : 0;
        String description = entity.description;
        int __id3 = description != null ? __ID_description : 0;
        String iconUrl = entity.iconUrl;
        int __id4 = iconUrl != null ? __ID_iconUrl : 0;

        // first pass: the string properties that do not fit into the final call
        collect400000(this.cursor, 0, 1, __id1, name, __id2, artist, __id3, description,
                __id4, iconUrl);

        // coverUrl is the fifth string, so it takes the final call's first string slot after name,
        // artist, description and iconUrl filled the four slots above. Flag 1 on the call above
        // opens the put and flag 2 below completes it with entity.id as the key. The booleans are
        // passed as 1 or 0, and every unused slot gets id 0.
        String coverUrl = entity.coverUrl;
        int __id9 = coverUrl != null ? __ID_coverUrl : 0;

        // final pass: remaining properties, returns the assigned id
        long __assignedId = collect313311(this.cursor,
                entity.id,
                2,
                __id9,
                coverUrl,
                0,
                null,
                0,
                null,
                0,
                null,
                __ID_mtime,
                entity.mtime,
                __ID_isDefault,
                entity.isDefault ? 1 : 0,
                __ID_isMember,
                entity.isMember ? 1 : 0,
                __ID_isAnim,
                entity.isAnim ? 1 : 0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0);
        // The returned id is written back, so the object carries its store id after the put.
        entity.id = __assignedId;
        attachEntity(entity);
        // Runs after the id is set, because stickers added to the ToMany need this pack's id to
        // link to it.
        checkApplyToManyToDb(entity.sticker, StickersTable.class);
        return __assignedId;
    }

    private void attachEntity(StickerPacksTable entity) {
        // Keeps the store on the entity so its relation fields can load and save through it later.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<StickerPacksTable> {
        @Override
        public Cursor<StickerPacksTable> createCursor(Transaction tx, long cursor,
                                                      BoxStore boxStore) {
            return new StickerPacksTableCursor(tx, cursor, boxStore);
        }
    }
}
