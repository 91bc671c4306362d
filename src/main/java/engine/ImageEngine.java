package engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * How the chat toolbar and the sticker lists load their images; the app hands in its
 * implementation (app.util2.ImageLoaderDelegate).
 */
public interface ImageEngine {

    void loadImage(Context ctx, ImageView imageView, String url, int targetWidth, int targetHeight);

    void loadImage2(Context ctx, ImageView imageView, String url);

    void loadImage3(Context ctx, ImageView imageView, String url);

    void loadImageWithDrawables(Context ctx, ImageView imageView, String url, Drawable placeholder, Drawable error);

    void loadImageWithDrawables2(Context ctx, ImageView imageView, String url, Drawable placeholder, Drawable error);

    void loadImage4(Context ctx, ImageView imageView, String url, int resizeW, int resizeH);
}
