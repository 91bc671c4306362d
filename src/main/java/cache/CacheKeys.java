package cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import app.report.ReportContext;

/**
 * The install's key for the device-info line, made once and kept, and the extra block built from
 * it.
 */
public class CacheKeys {

    public static final String PREFS_NAME = "cacheKeys";
    public static final String KEY = "install_key";

    public static synchronized String getKey(ReportContext reportContext, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = sp.getString(KEY, null);
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, key).apply();
        }
        return key;
    }

    /**
     * "key=K,imei=I"; without a key the extra is "".
     */
    public static String getExtra(ReportContext reportContext, Context context, String imei, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return "key=" + key + ",imei=" + (imei == null ? "" : imei);
    }
}
