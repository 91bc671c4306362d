package app.crash;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;

/**
 * Device facts and byte helpers for SDK requests.
 */
public final class DeviceUtils {

    /** The device's preferred ABI, e.g. "arm64-v8a". */
    public static String getAbiType(Context context) {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
