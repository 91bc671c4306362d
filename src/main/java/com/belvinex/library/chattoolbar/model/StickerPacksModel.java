package com.belvinex.library.chattoolbar.model;

import java.util.List;

/**
 * One sticker pack: a tab of the sticker toolbar and the page of stickers under it.
 */
public class StickerPacksModel {
    public long id;
    public String iconUrl;
    public List<StickersModel> stickers;
}
