package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Implementations do the actual loading. The first method takes a target width and height. The
 * placeholder method takes no size and instead shows the loading drawable, then the error drawable
 * if the uri cannot be decoded.
 */
public interface ImageLoader {

    /**
     * Load an image specified by the input uri string into the image view.
     *
     * @param context       the Context
     * @param imageView     the View to hold the image
     * @param uri           the path of the raw image to be loaded
     * @param width         the desired view width
     * @param height        the desired view height
     */
    void load(Context context, ImageView imageView, String uri, int width, int height);

    /**
     * 加载指定uri字符串的图像到图像视图
     *
     * @param context       the Context
     * @param imageView     the View to hold the image
     * @param thumbnailUri  the path of the raw image to be loaded
     * @param loading       the placeholder Drawable while loading
     * @param error         the error Drawable if given uri string is invalid or cannot be parsed to a Bitmap
     */
    void loadWithPlaceholders(Context context, ImageView imageView, String thumbnailUri,
                              Drawable loading, Drawable error);
}
