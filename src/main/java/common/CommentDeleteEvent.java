package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

/**
 * Builds the browser toolbar's icons from the PNG images the code carries as base64 text.
 */
public class CommentDeleteEvent {

    /**
     * Returns null when the text is not a decodable image.
     */
    public static Drawable getGifDrawable(String base64Png, Context context) {
        try {
            byte[] bytes = Base64.decode(base64Png, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
