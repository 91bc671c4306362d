/*
 * Implements ImageLoader by forwarding both calls to the WebP variants of ImageLoaderHelper, so
 * non-empty URLs are requested in WebP format.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.util.ImageLoader;

/**
 * 图片加载器实现（以 WebP 格式加载）
 */
public class PictureCombineLoader implements ImageLoader {

    @Override
    public void load(Context ctx, ImageView imageView, String url, int dp1, int dp2) {
        ImageLoaderHelper.loadWebpImageWithError(ctx, imageView, url, dp1, dp2);
    }

    @Override
    public void loadWithPlaceholders(Context ctx, ImageView imageView, String url, Drawable placeholder, Drawable error) {
        // Placeholder and error Drawables pass through unchanged.
        ImageLoaderHelper.loadWebpImageWithPlaceholders(ctx, imageView, url, placeholder, error);
    }
}
