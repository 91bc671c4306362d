/*
 * Adapts the ImageEngine interface to ImageLoaderHelper: each method forwards its arguments
 * unchanged to one static helper. loadImage2, loadImageWithDrawables and loadImage4 go through the
 * WebP variants, which append a format query to non-empty URLs, while loadImage, loadImage3 and
 * loadImageWithDrawables2 load the URL as given.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import engine.ImageEngine;

public class ImageLoaderDelegate implements ImageEngine {

    @Override
    public void loadImage(Context ctx, ImageView imageView, String url, int targetWidth, int targetHeight) {
        ImageLoaderHelper.loadImageWithError(ctx, imageView, url, targetWidth, targetHeight);
    }

    @Override
    public void loadImage2(Context ctx, ImageView imageView, String url) {
        // The WebP query is appended only when the URL is non-empty.
        ImageLoaderHelper.loadWebpImage(ctx, imageView, url);
    }

    @Override
    public void loadImage3(Context ctx, ImageView imageView, String url) {
        ImageLoaderHelper.loadImage(ctx, imageView, url);
    }

    @Override
    public void loadImageWithDrawables2(Context ctx, ImageView imageView, String url, android.graphics.drawable.Drawable placeholder, android.graphics.drawable.Drawable error) {
        // Same placeholder and error handling as loadImageWithDrawables, but without the WebP
        // query.
        ImageLoaderHelper.loadImageWithPlaceholders(ctx, imageView, url, placeholder, error);
    }

    @Override
    public void loadImageWithDrawables(Context ctx, ImageView imageView, String url, android.graphics.drawable.Drawable placeholder, android.graphics.drawable.Drawable error) {
        ImageLoaderHelper.loadWebpImageWithPlaceholders(ctx, imageView, url, placeholder, error);
    }

    @Override
    public void loadImage4(Context ctx, ImageView imageView, String url, int resizeW, int resizeH) {
        ImageLoaderHelper.loadWebpImageWithError(ctx, imageView, url, resizeW, resizeH);
    }
}
