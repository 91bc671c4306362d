package com.amap.api.col.cache;

/**
 * The link-log writer of overlay lines (markers, polygons, polylines), in a file of its own.
 */
public class OverlayLogWriter extends NormalLogWriter {

    public OverlayLogWriter() {
        super("linklog_overlay.log");
    }
}
