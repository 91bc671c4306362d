/*
 * Exposes stored credential values as static lookups: access key id, secret, endpoint, region,
 * version and three kinds of token. Each lookup passes the caller's Context straight to the
 * matching inherited PickVisualMediaContracts method. The token getters turn the returned Token
 * into a new SecurityToken through SecurityToken.copyOf, and a null result passes through
 * unchanged.
 */
package oss.credentials;

import android.content.Context;

import tokenstore.PickVisualMediaContracts;

public class CredentialStore extends PickVisualMediaContracts {
    public static String getAccessKeyId(Context context) {
        return PickVisualMediaContracts.getAccessKeyId(context);
    }

    public static void clear(Context context) {
        PickVisualMediaContracts.clear(context);
    }

    public static String getAccessKeySecret(Context context) {
        return PickVisualMediaContracts.getAccessKeySecret(context);
    }

    public static String getEndpoint(Context context) {
        return PickVisualMediaContracts.getEndpoint(context);
    }

    /**
     * Only this method and getStsToken hold the CredentialStore class lock, so those two exclude
     * each other but not the other getters.
     */
    public static synchronized String getRegion(Context context) {
        return PickVisualMediaContracts.getRegion(context);
    }

    public static String getVersion(Context context) {
        return PickVisualMediaContracts.getVersion(context);
    }

    public static SecurityToken getToken(Context context) {
        return SecurityToken.copyOf(PickVisualMediaContracts.loadToken(context));
    }

    public static boolean hasStoredToken(Context context) throws Exception {
        return PickVisualMediaContracts.hasStoredToken(context);
    }

    public static synchronized SecurityToken getStsToken(Context context) {
        return SecurityToken.copyOf(PickVisualMediaContracts.loadStsToken(context));
    }

    public static SecurityToken getLocalToken(Context context) {
        return SecurityToken.copyOf(PickVisualMediaContracts.loadLocalToken(context));
    }
}
