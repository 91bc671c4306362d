package com.amap.api.col.cache;

/**
 * Reads switches of the remote config: "1"/"true" is on, "0"/"false" off, anything else the
 * default.
 */
public final class ParseUtil {

    public static boolean parseBoolean(String value, boolean def) {
        if (value == null) {
            return def;
        }
        String v = value.trim();
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) {
            return false;
        }
        return def;
    }
}
