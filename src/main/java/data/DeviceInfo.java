/*
 * Builds and caches identifiers that describe the device and the host app, and joins them into one
 * semicolon-separated info string. The virtual IMSI and IMEI are generated once and kept in the
 * virtualImeiAndImsi preferences, so later calls return the stored value. buildInfoString collects
 * the real identifiers, the virtual ones, locale, SIM, build and SDK data, and may append an extra
 * block from CacheKeys. One shared instance is obtained from getInstance; its mspAgent and
 * extraInfo fields carry over from one buildInfoString call to the next.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Random;

import config.MspConfig;

import device.RomInfo;

import telephony.TelephonyHelper;
import device.Debug;
import device.DeviceIdentity;

import app.report.ReportContext;
import app.sdk.SdkManager;

import cache.CacheKeys;

public class DeviceInfo {

    /**
     * Set from the TelephonyHelper given to buildInfoString and reused unchanged when a later call
     * passes null.
     */
    public String extraInfo;
    /**
     * Gets the ROM version appended in the constructor when the ROM is not built in, e.g.
     * "sdk-and-lite_" followed by the version.
     */
    public String sdkFlavor = "sdk-and-lite";
    public static final String PREFS_NAME = "virtualImeiAndImsi";
    public static final String KEY_IMSI = "virtual_imsi";
    public static final String KEY_IMEI = "virtual_imei";

    /**
     * Created lazily by the synchronized getInstance; volatile makes the written reference visible
     * to other threads.
     */
    public static volatile DeviceInfo instance;

    public DeviceInfo() {
        String romVersion = RomInfo.getRomVersion();
        if (!RomInfo.isBuiltIn()) {
            sdkFlavor += "_" + romVersion;
        }
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public static String getProtocolVersion() {
        return "1";
    }

    /**
     * Returns the default text size, in pixels, of a new TextView built on this context, not a
     * scale factor; e.g. 42.0 becomes "42.0".
     */
    public static String getFontScale(Context context) {
        TextView textView = new TextView(context);
        float scale = textView.getTextSize();
        return Float.toString(scale);
    }

    public static String getDefaultCode() {
        return "00";
    }

    public static String getPlaceholderValue() {
        return "-1";
    }

    public static String getDefaultLocation() {
        return "-1;-1";
    }

    public String mspAgent;
    /**
     * Hex milliseconds followed by a four-digit number: nextInt(9000) gives 0 to 8999, plus 1000
     * gives 1000 to 9999, so the tail always has exactly four digits.
     */
    public static String createRandomId() {
        return Long.toHexString(System.currentTimeMillis()) + (new Random().nextInt(9000) + 1000);
    }

    /**
     * Returns the stored value if present; otherwise it derives one, stores it with apply and
     * returns it, so only the first call does the work.
     */
    public static String getVirtualImsi() {
        Context context = SdkManager.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String vImsi = sp.getString(KEY_IMSI, null);
        if (TextUtils.isEmpty(vImsi)) {
            String imei = TelephonyHelper.of(context).getImei();
            if (TextUtils.isEmpty(imei)) {
                String iccid = SdkManager.getInstance().getIccid();
                // With no IMEI, an ICCID of at least 18 characters supplies characters 3 to 17 (15
                // characters); a shorter or missing one falls back to a random id.
                if (TextUtils.isEmpty(iccid) || iccid.length() < 18) {
                    vImsi = createRandomId();
                } else {
                    vImsi = iccid.substring(3, 18);
                }
            } else {
                // When an IMEI is readable, the real IMSI from DeviceIdentity is used instead.
                vImsi = DeviceIdentity.of(context).getImsi();
            }
            // apply writes asynchronously; the computed value is returned at once either way.
            sp.edit().putString(KEY_IMSI, vImsi).apply();
        }
        return vImsi;
    }

    /**
     * Same stored-once pattern as the IMSI: the real IMEI when readable, otherwise a random id.
     */
    public static String getVirtualImei() {
        Context context = SdkManager.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String vImei = sp.getString(KEY_IMEI, null);
        if (TextUtils.isEmpty(vImei)) {
            String imei = TelephonyHelper.of(context).getImei();
            if (TextUtils.isEmpty(imei)) {
                vImei = createRandomId();
            } else {
                vImei = DeviceIdentity.of(context).getImei();
            }
            sp.edit().putString(KEY_IMEI, vImei).apply();
        }
        return vImei;
    }

    /**
     * 设置三次des的key
     */
    public static synchronized void setTriDesKey(String triDesKey) {
        // 如果传入的参数为空 说明不需要重新设置
        if (TextUtils.isEmpty(triDesKey)) {
            return;
        }
        // The value goes both to the default shared preferences and to MspConfig, so both are
        // updated together under the class lock.
        Context context = SdkManager.getInstance().getContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("trideskey", triDesKey).apply();
        MspConfig.triDesKey = triDesKey;
    }

    public static synchronized DeviceInfo getInstance() {
        // The check and creation run under the class lock, so concurrent first callers get one
        // instance.
        if (instance == null) {
            instance = new DeviceInfo();
        }

        return instance;
    }

    public static String getAppInfo(Context context) {
        // A null context or any lookup failure yields an empty string rather than an exception;
        // success gives "(package;versionCode)".
        if (context == null) {
            return "";
        }
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return "(" + packageName + ";" + packageInfo.versionCode + ")";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 使用参数生成data数据
     */
    public String buildInfoString(ReportContext reportContext, TelephonyHelper info, boolean hasBaseInfo) {
        Context context = SdkManager.getInstance().getContext();

        DeviceIdentity device = DeviceIdentity.of(context);

        // Built only on the first call and cached; it opens with "(", which the ")" added at the
        // very end of this method closes.
        if (TextUtils.isEmpty(mspAgent)) {
            mspAgent = "Msp/15.8.16 (" + Debug.getModel() + ";" + Debug.getBrand
                    () + ";" + Debug.getAppVersion(context) + ";" + Debug
                    .getScreenSize(context) + ";" + Debug.getNetworkType(context) + ";"
                    + DeviceInfo.getFontScale(context);
        }

        // Each value below becomes one field of the result, in this order; the result is read by
        // position, so adding or moving a field shifts every later one.
        String simMcc = DeviceIdentity.ofSim(context).getSimSerial();
        String locale = Debug.getLocale(context);
        String mspBv = DeviceInfo.getProtocolVersion();

        String imsi = device.getImsi();
        String imei = device.getImei();
        String virtualImsi = DeviceInfo.getVirtualImsi();
        String virtualImei = DeviceInfo.getVirtualImei();

        if (info != null) {
            extraInfo = info.getExtraInfo();
        }

        // Semicolons in manufacturer and model are replaced with spaces so they cannot add extra
        // fields to the separated string.
        String brand = android.os.Build.MANUFACTURER.replace(";", " ");
        String model = android.os.Build.MODEL.replace(";", " ");
        boolean isTestMode = SdkManager.isTestMode();

        String androidId = device.getAndroidId();
        String placeholderValue = DeviceInfo.getPlaceholderValue();
        String defaultCode = DeviceInfo.getDefaultCode();

        // This value is "-1;-1", which itself contains a separator and so fills two positions.
        String androidId1 = DeviceInfo.getDefaultLocation();
        StringBuilder builder = new StringBuilder();
        builder.append(mspAgent);
        builder.append(";");
        builder.append(simMcc);
        builder.append(";");
        builder.append(locale);
        builder.append(";");
        builder.append(mspBv);
        builder.append(";");
        builder.append(imsi);
        builder.append(";");
        builder.append(imei);
        builder.append(";");
        builder.append(extraInfo);
        builder.append(";");
        builder.append(brand);
        builder.append(";");
        builder.append(model);
        builder.append(";");
        builder.append(isTestMode);
        builder.append(";");
        builder.append(androidId);
        builder.append(";");
        builder.append(androidId1);
        builder.append(";");
        builder.append(sdkFlavor);
        builder.append(";");
        builder.append(virtualImsi);
        builder.append(";");
        builder.append(virtualImei);
        builder.append(";");
        builder.append(placeholderValue);
        builder.append(";");
        builder.append(defaultCode);

        // The extra block is added only when a TelephonyHelper was passed and CacheKeys returns
        // non-empty text; the ";;;" gap separates it from the fixed fields.
        if (info != null) {
            String cacheKey = CacheKeys.getKey(reportContext, context);
            String telephonyImei = TelephonyHelper.of(context).getImei();
            String extra = CacheKeys.getExtra(reportContext, context, telephonyImei, cacheKey);
            if(!TextUtils.isEmpty(extra)){
                builder.append(";;;");
                builder.append(extra);
            }
        }

        builder.append(")");
        return builder.toString();
    }
}
