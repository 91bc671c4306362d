package com.amap.api.col.cache;

/**
 * Switches of the map's link log: whether lines are kept at all, and whether they are also echoed
 * to the console.
 */
public final class LogConfig {

    public static volatile boolean enabled = false;
    public static volatile boolean debug = false;
}
