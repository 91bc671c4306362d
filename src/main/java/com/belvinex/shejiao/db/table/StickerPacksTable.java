/*
 * Sticker pack entity stored by ObjectBox; the sticker ToMany is its stored link to stickers,
 * while stickers and downloadStatus are transient and live only in memory.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.List;

import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Entity
public class StickerPacksTable {
    @Id(assignable = true)
    public long id;

    public String name;
    public String artist;
    public String description;
    public String iconUrl;
    public boolean isDefault;
    public boolean isMember;
    public long mtime;
    public String coverUrl;
    public boolean isAnim;

    @Transient
    public List<StickersTable> stickers;

    @Transient
    public int downloadStatus;

    /**
     * Backlink filled from StickersTable rows whose stickerPacks ToOne points at this pack.
     */
    @Backlink
    public ToMany<StickersTable> sticker = new ToMany<>(this, StickerPacksTable_.sticker);

    transient BoxStore __boxStore;
}
