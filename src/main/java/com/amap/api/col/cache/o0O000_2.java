package com.amap.api.col.cache;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Where the map finds its built-in files: the app's assets.
 */
public final class o0O000_2 {

    public static AssetManager OooO0O0(Context context) {
        return context.getAssets();
    }
}
