package com.amap.api.col.cache;

import android.content.res.Resources;

/**
 * The screen's density, by which the map's built-in images are scaled.
 */
public final class ScreenDensity {

    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
