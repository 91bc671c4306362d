package com.amap.api.col.cache;

import android.text.TextUtils;

/**
 * Checks a value the log config must carry once it says so ("di" asks for "dis"): it must be
 * given, not blank.
 */
public final class CryptoUtil {

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && value.trim().length() > 0;
    }
}
