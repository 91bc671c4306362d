package app.crash;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * Removes entries left empty in the crash settings (CrashUtils' preferences).
 */
public class DataCleaner {

    public static void clean(Context context) {
        for (Map.Entry<String, ?> e : context.getSharedPreferences("AMSKLG_CFG", 0).getAll().entrySet()) {
            if (e.getValue() == null || TextUtils.isEmpty(e.getValue().toString())) {
                CrashUtils.removePref(context, e.getKey());
            }
        }
    }
}
