package app.crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK version each product reported in its plat info, by product name.
 */
public final class SdkInfoStore {

    public static final Map<String, String> versions = new ConcurrentHashMap<String, String>();

    /** "" when the product has reported none. */
    public static String getSdkVersion(String product) {
        String version = product == null ? null : versions.get(product);
        return version == null ? "" : version;
    }

    public static void putSdkVersion(String product, String version) {
        if (product != null && version != null) {
            versions.put(product, version);
        }
    }
}
