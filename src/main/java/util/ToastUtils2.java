/*
 * Shows long-duration toasts from a string resource or text using the application context, so
 * callers need no Activity. As with any toast, calls belong on a thread with a Looper, normally
 * the main thread.
 */
package util;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import android.content.Context;
import android.widget.Toast;

import com.belvinex.shejiao.MyApplication;

public class ToastUtils2 {
    public static void showToastResId(@StringRes int stringId) {
        Context appContext = MyApplication.getInstance().getApplicationContext();
        Toast.makeText(appContext, stringId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(@NonNull CharSequence s) {
        Context appContext = MyApplication.getInstance().getApplicationContext();
        Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
    }
}
