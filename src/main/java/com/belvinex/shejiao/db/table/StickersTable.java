/*
 * Sticker entity; its stickerPacks ToOne stores the owning pack's id, and StickerPacksTable's
 * sticker backlink reads that link.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.Id;

@Entity
public class StickersTable {
    @Id(assignable = true)
    public long id;

    public String uri;
    public String animatedUri;
    public String title;
    public ToOne<StickerPacksTable> stickerPacks = new ToOne<>(this, StickersTable_.stickerPacks);

    transient BoxStore __boxStore;
}
