package com.amap.api.col.cache;

/**
 * The map view's projection, as its overlay names it; the stand-in map draws no projection.
 */
public interface ProjectionDelegate {
}
