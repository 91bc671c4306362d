package device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.telephony.DeviceIdHelper;

/**
 * The device's identifiers; each is "" when the device has none or the app may not read it.
 */
public class DeviceIdentity {

    public final Context context;
    public final TelephonyManager telephonyManager;

    public DeviceIdentity(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static DeviceIdentity of(Context context) {
        return new DeviceIdentity(context);
    }

    /**
     * The identity of the SIM card in the default slot.
     */
    public static DeviceIdentity ofSim(Context context) {
        return new DeviceIdentity(context);
    }

    public String getImsi() {
        try {
            return orEmpty(telephonyManager.getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public String getImei() {
        try {
            return orEmpty(DeviceIdHelper.getDeviceId(telephonyManager));
        } catch (Exception e) {
            return "";
        }
    }

    public String getSimSerial() {
        try {
            return orEmpty(telephonyManager.getSimSerialNumber());
        } catch (Exception e) {
            return "";
        }
    }

    public String getAndroidId() {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
