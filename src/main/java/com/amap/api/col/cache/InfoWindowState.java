package com.amap.api.col.cache;

/**
 * The map overlay's info window state, and the callback through which a marker's info window is
 * asked for.
 */
public class InfoWindowState {

    public interface InfoWindowCallback {
    }
}
