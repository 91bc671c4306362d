package com.amap.api.col.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Loads, scales and frees the map's built-in images; keeps the context the images were loaded
 * with for the map's other helpers.
 */
public final class BitmapUtil {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    /** The image in the app's assets under that name; null when it can't be read. */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        BitmapUtil.context = context.getApplicationContext();
        InputStream in = null;
        try {
            in = MapAssets.getAssets(context).open(name);
            return BitmapFactory.decodeStream(in);
        } catch (Throwable th) {
            app.crash.ErrorReporter.report(th, "BitmapUtil", "loadAssetBitmap");
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /** The image scaled by the factor, e.g. 2 doubles both sides; null for no image. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
