package telephony;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import device.DeviceIdentity;

/**
 * Phone and network facts of the device, as the device-info line reads them.
 */
public class TelephonyHelper {

    public final Context context;

    public TelephonyHelper(Context context) {
        this.context = context;
    }

    public static TelephonyHelper of(Context context) {
        return new TelephonyHelper(context);
    }

    public String getImei() {
        return DeviceIdentity.of(context).getImei();
    }

    /**
     * The extra information of the active network (for a mobile network, its access point name),
     * or "" when there is none.
     */
    public String getExtraInfo() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            String extra = info == null ? null : info.getExtraInfo();
            return extra == null ? "" : extra;
        } catch (Exception e) {
            return "";
        }
    }
}
