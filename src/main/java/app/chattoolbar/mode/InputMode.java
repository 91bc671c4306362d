/*
 * Four constants selecting an input mode, with no fields or behaviour.
 */
package app.chattoolbar.mode;

public enum InputMode {
    KEYBOARD, STICKER, DEFAULT, VOICE
}
