/*
 * Encoding helpers that turn null or empty input into an empty string instead of encoding it.
 */
package app.util2;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 编码相关工具类
 */
public class EncodeUtil {

    /** Base64 编码 */
    public static String base64Encode(byte[] input) {
        if (input == null || input.length == 0) {
            return "";
        }
        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /** URLEncoder 编码，默认使用 UTF-8 */
    public static String urlEncode(String str) {
        return urlEncodeWithCharset(str, "UTF-8");
    }

    /** URLEncoder 编码 */
    public static String urlEncodeWithCharset(String str, String charset) {
        if (str == null || str.length() == 0) return "";
        try {
            return URLEncoder.encode(str, charset);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available, so this only fires for an unsupported charset passed to
            // urlEncodeWithCharset.
            throw new AssertionError(e);
        }
    }
}
