/*
 * Single-method callback that receives the sticker the user picked.
 */
package ui.chat;

import com.belvinex.library.chattoolbar.model.StickersModel;

public interface StickerSelectListener {

    void onStickerPicked(StickersModel sticker);
}
