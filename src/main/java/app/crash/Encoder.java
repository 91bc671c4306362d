package app.crash;

import android.util.Base64;

/**
 * Writes bytes as Base64 text for request headers; null gives "".
 */
public final class Encoder {

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
