/*
 * Builds and shows modal alert dialogs with up to two buttons; showDialog takes a builder from
 * createBuilder, adds the title and message, and shows a dialog that neither an outside touch nor
 * the back key can dismiss.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.util.Logger;

public class DialogFactory {

    public static AlertDialog.Builder createBuilder(Context context, String title, String button1, DialogInterface.OnClickListener listener1, String button2, DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // button2 becomes the positive button and button1 the negative one; each is added only
        // when its text is non-empty and its listener non-null, so passing null drops that button.
        if (!TextUtils.isEmpty(button2) && (null != listener2)) {
            builder.setPositiveButton(button2, listener2);
        }
        if (!TextUtils.isEmpty(button1) && (null != listener1)) {
            builder.setNegativeButton(button1, listener1);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String msg, String button1, DialogInterface.OnClickListener listener1, String button2, DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = createBuilder(context, title, button1, listener1, button2, listener2);
        builder.setTitle(title);
        builder.setMessage(msg);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                return false;
            }
        });
        // A failing show is logged rather than thrown, and the created dialog is still returned
        // even though it may not be showing.
        try {
            dialog.show();
        } catch (Throwable e) {
            Logger.error("mspl", "showDialog ", e);
        }
        return dialog;
    }
}
