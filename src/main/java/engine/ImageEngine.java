package engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * How the chat toolbar loads its pictures (sticker tabs and stickers); the app supplies the
 * implementation through ChatToolbar.setImageEngine.
 */
public interface ImageEngine {

    void loadImage(Context context, ImageView imageView, String url, int targetWidth, int targetHeight);

    void loadImage2(Context context, ImageView imageView, String url);

    void loadImage3(Context context, ImageView imageView, String url);

    void loadImageWithDrawables(Context context, ImageView imageView, String url, Drawable placeholder, Drawable error);

    void loadImageWithDrawables2(Context context, ImageView imageView, String url, Drawable placeholder, Drawable error);

    void loadImage4(Context context, ImageView imageView, String url, int placeholderResId, int errorResId);
}
