package app.crash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.services.core.AMapException;

/**
 * Refuses a service call while the device has no network connection.
 */
public final class ServiceChecker {

    public static void checkAvailable(Context context) throws AMapException {
        NetworkInfo network;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return;
            }
            network = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Without the permission to read the network state, the call is let through.
            return;
        }
        if (network == null || !network.isConnected()) {
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        }
    }
}
