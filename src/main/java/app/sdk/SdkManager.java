package app.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.telephony.TelephonyManager;

/**
 * Holds the application context for the parts that run outside any screen.
 */
public class SdkManager {

    public static final SdkManager INSTANCE = new SdkManager();

    public volatile Context context;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * The SIM card's serial number, or "" when there is no SIM or no permission to read it.
     */
    public String getIccid() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iccid = tm.getSimSerialNumber();
            return iccid == null ? "" : iccid;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isTestMode() {
        Context c = INSTANCE.context;
        return c != null && (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
