package com.amap.api.col.cache;

import android.content.Context;

/**
 * Text values the map keeps in a named preferences file.
 */
public final class MapPrefs {

    /** The value under key in file, or def when there is none. */
    public static String getString(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
