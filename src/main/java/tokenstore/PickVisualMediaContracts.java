package tokenstore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The storage credentials kept on the device (the name is the one its callers use): the access
 * key, endpoint, region and version, and three tokens (the account's, the STS one, the local one),
 * each stored as key, secret and expiration under its own prefix.
 */
public class PickVisualMediaContracts {

    public static final String PREFS_NAME = "oss_credentials";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getAccessKeyId(Context context) {
        return prefs(context).getString("access_key_id", null);
    }

    public static String getAccessKeySecret(Context context) {
        return prefs(context).getString("access_key_secret", null);
    }

    public static String getEndpoint(Context context) {
        return prefs(context).getString("endpoint", null);
    }

    public static String getRegion(Context context) {
        return prefs(context).getString("region", null);
    }

    public static String getVersion(Context context) {
        return prefs(context).getString("version", null);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static Token loadToken(Context context) {
        return load(context, "token_");
    }

    public static Token loadStsToken(Context context) {
        return load(context, "sts_");
    }

    public static Token loadLocalToken(Context context) {
        return load(context, "local_");
    }

    /**
     * True when the account's token is stored and not yet expired.
     */
    public static boolean hasStoredToken(Context context) throws Exception {
        Token token = loadToken(context);
        return token != null && token.getExpiration() > System.currentTimeMillis();
    }

    /**
     * The token stored under the prefix, or null when none is stored.
     */
    public static Token load(Context context, String prefix) {
        SharedPreferences sp = prefs(context);
        String key = sp.getString(prefix + "key", null);
        if (key == null) {
            return null;
        }
        return new Token(key, sp.getString(prefix + "secret", null), sp.getLong(prefix + "expiration", 0L));
    }
}
