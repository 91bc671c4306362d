/*
 * Callback contract for a chat toolbar: text entry, attachment and sticker choices, clicks,
 * cancel, menu and page selection, search submission, and checked-item counts in action mode.
 */
package ui.chat;

import android.view.View;

import com.belvinex.library.chattoolbar.model.StickersModel;

import app.chattoolbar.mode.InputMode;

public interface ChatToolbarListener {

    void onTextEntered(String text);

    void onAttachmentSelected(InputMode modeInputT);

    void onStickerSelected(StickersModel sticker);

    void onClick(View v);

    void onCancel();

    void onMenuSelected(int menuItem);

    void onPageSelected(int position);

    boolean onSearchSubmit(String query);

    void onItemChecked(int numberChecked, boolean isActionModeEnabled);
}
