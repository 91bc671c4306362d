package com.belvinex.library.chattoolbar.model;

/**
 * One sticker as the sticker toolbar shows it; the title is also the text a sticker message
 * carries.
 */
public class StickersModel {
    public long stickerId;
    public String stickerUri;
    public String stickerAnimatedUri;
    public String title;
}
