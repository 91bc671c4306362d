package com.amap.api.col.cache;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Where the map finds its built-in files: the app's assets.
 */
public final class MapAssets {

    public static AssetManager getAssets(Context context) {
        return context.getAssets();
    }
}
