package app.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;

/**
 * Checks that the app names its map service key (manifest meta-data com.amap.api.v2.apikey)
 * before an SDK service is used.
 */
public final class KeyChecker {

    public static final String KEY_META = "com.amap.api.v2.apikey";

    /** getMessage() gives the service's error code of the outcome, as AMapException takes it. */
    public enum ResultCode {
        SuccessCode(AMapException.CODE_AMAP_SUCCESS),
        InvalidKey(AMapException.CODE_AMAP_INVALID_USER_KEY);

        public final int code;

        ResultCode(int code) {
            this.code = code;
        }

        public int getMessage() {
            return code;
        }
    }

    /** The key from the manifest; "" when there is none. */
    public static String getKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String key = meta == null ? null : meta.getString(KEY_META);
            return key == null ? "" : key.trim();
        } catch (Throwable th) {
            ErrorReporter.report(th, "KeyChecker", "getKey");
            return "";
        }
    }

    public static CheckResult checkKey(Context context, RequestParams params) {
        if (context == null || TextUtils.isEmpty(getKey(context))) {
            return new CheckResult(ResultCode.InvalidKey, "no key for " + params.product + ": " + KEY_META);
        }
        return new CheckResult(ResultCode.SuccessCode, "");
    }
}
