/*
 * Thin wrappers over Glide: each builds one request from a context, loads a URL, Uri or resource
 * id, optionally sets placeholder and error images, and targets an ImageView. Glide.with(ctx) ties
 * the request to that context's lifecycle. The WebP variants first append an image-processing
 * query to non-empty URLs; null or empty URLs reach Glide unchanged, so the placeholder or error
 * image is what shows.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具类
 */
public class ImageLoaderHelper {

    public static void loadImage(Context ctx, ImageView imageView, String url) {
        Glide.with(ctx).load(url).into(imageView);
    }

    public static void loadImageWithError(Context ctx, ImageView imageView, String url, int placeholderResId, int errorResId) {
        // Integer overloads take resource ids; the placeholder shows while loading and the error
        // image if the load fails.
        Glide.with(ctx).load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    /**
     * Takes a Uri, such as a local content or file Uri, instead of a URL string.
     */
    public static void loadUriImage(Context ctx, ImageView imageView, Uri uri, int placeholderResId, int errorResId) {
        Glide.with(ctx).load(uri).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public static void loadResImageWithPlaceholders(Context ctx, ImageView imageView, int resId, Drawable placeholder, Drawable error) {
        // Drawable overloads accept ready-made images instead of resource ids.
        Glide.with(ctx).load(resId).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadResImageWithError(Context ctx, ImageView imageView, int resId, int placeholderResId, int errorResId) {
        Glide.with(ctx).load(resId).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public static void loadResImage(Context ctx, ImageView imageView, int resId) {
        Glide.with(ctx).load(resId).into(imageView);
    }

    public static void loadImageWithPlaceholders(Context ctx, ImageView imageView, String url, Drawable placeholder, Drawable error) {
        Glide.with(ctx).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadWebpResizedImage(Context ctx, ImageView imageView, String url, Drawable placeholder, Drawable error, int resizeWidth, int resizeHeight) {
        // E.g. a.jpg with 200 and 100 becomes
        // a.jpg?x-oss-process=image/resize,w_200,h_100/format,webp, asking the server for a
        // resized WebP; the URL must carry no query of its own.
        String urlStr = url;
        if (!TextUtils.isEmpty(urlStr)) {
            urlStr = urlStr + "?x-oss-process=image/resize,w_" + resizeWidth + ",h_" + resizeHeight + "/format,webp";
        }
        Glide.with(ctx).load(urlStr).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadWebpImage(Context ctx, ImageView imageView, String url) {
        String urlStr = url;
        if (!TextUtils.isEmpty(urlStr)) {
            // Only format conversion is requested here; the image keeps its server-side size.
            urlStr = urlStr + "?x-oss-process=image/format,webp";
        }
        Glide.with(ctx).load(urlStr).into(imageView);
    }

    public static void loadWebpImageWithError(Context ctx, ImageView imageView, String url, int placeholderResId, int errorResId) {
        String urlStr = url;
        if (!TextUtils.isEmpty(urlStr)) {
            urlStr = urlStr + "?x-oss-process=image/format,webp";
        }
        Glide.with(ctx).load(urlStr).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public static void loadWebpImageWithPlaceholder(Context ctx, ImageView imageView, String url, int placeholderResId) {
        String webpUrl = url;
        if (!TextUtils.isEmpty(webpUrl)) {
            webpUrl = webpUrl + "?x-oss-process=image/format,webp";
        }
        Glide.with(ctx).load(webpUrl).placeholder(placeholderResId).into(imageView);
    }

    public static void loadWebpImageWithPlaceholders(Context ctx, ImageView imageView, String url, Drawable placeholder, Drawable error) {
        String webpUrl = url;
        if (!TextUtils.isEmpty(webpUrl)) {
            webpUrl = webpUrl + "?x-oss-process=image/format,webp";
        }
        // Drawable counterpart of loadWebpImageWithError.
        Glide.with(ctx).load(webpUrl).placeholder(placeholder).error(error).into(imageView);
    }
}
