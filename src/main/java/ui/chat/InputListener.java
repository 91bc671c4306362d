/*
 * Receives text changes and added attachments, each tagged with an InputMode.
 */
package ui.chat;

import app.chattoolbar.mode.InputMode;

public interface InputListener {

    void onTextChanged(String text);

    void onAttachmentAdded(InputMode mode);
}
