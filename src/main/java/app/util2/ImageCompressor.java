package app.util2;

import android.graphics.BitmapFactory;

/**
 * Reads an image file's size without decoding its pixels.
 */
public class ImageCompressor {

    /**
     * Decodes only the bounds of the file at path: outWidth, outHeight and outMimeType are filled
     * (-1 and null when the file is missing or not an image).
     */
    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
