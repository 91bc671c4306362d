/*
 * Adds a WebP format request to image links as an object storage processing query.
 */
package app.constants;

import android.text.TextUtils;

/**
 * 图片URL处理工具类
 */
public class ImageUrlUtils {
    public static String appendWebpFormat(String url) {
        // Null or empty input comes back unchanged.
        return !TextUtils.isEmpty(url) ? url + "?x-oss-process=image/format,webp" : url;
    }

    public static String appendWebpFormatCopy(String url) {
        return appendWebpFormat(url);
    }
}
