package com.belvinex.vcedittext;

/**
 * Callbacks of VerificationCodeEditText.
 */
public interface VerificationCodeCallbacks {

    interface OnVerificationCodeChangedListener {

        /** The code changed: count characters replaced beforeCount ones at start. */
        void onCodeChanged(CharSequence oldText, int start, int beforeCount, int count);

        /** Every box is filled; text is the whole code. */
        void onInputCompleted(CharSequence text);
    }
}
