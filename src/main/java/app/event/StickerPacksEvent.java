/*
 * Holds one StickerPacksTable entity in the final field packs, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.db.table.StickerPacksTable;

/**
 * StickerPacksEvent
 */
public class StickerPacksEvent {
    public final StickerPacksTable packs;

    public StickerPacksEvent(StickerPacksTable packs) {
        this.packs = packs;
    }
}
