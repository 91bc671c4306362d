/*
 * Reads a device identifier from a TelephonyManager, choosing the call by SDK level. From API 26
 * it asks for the IMEI directly. Below that it resolves a subscription id (public call from API
 * 30, otherwise a cached reflective getSubId) and maps it through SlotIndexHelper to a slot for
 * the per-slot getDeviceId. It falls back to the default getDeviceId when the id is unknown.
 * Nested classes hold the version-specific calls behind RequiresApi guards.
 */
package app.telephony;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.DoNotInline;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceIdHelper {
    /**
     * Reflective handle looked up on first use and reused afterwards.
     */
    public static Method imeiMethod;
    public static Method subIdMethod;

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    @SuppressLint({"MissingPermission"})
    @NonNull
    public static String getDeviceId(@Nullable TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            return ImeiApi26.getImei(telephonyManager);
        }
        int subId = getSubId(telephonyManager);
        // Both MAX_VALUE (lookup failed) and -1 (the API 30 path reporting no subscription) fall
        // back to the default device id.
        if (subId == Integer.MAX_VALUE || subId == -1) {
            return telephonyManager.getDeviceId();
        }
        return DeviceIdApi23.getDeviceIdForSlot(telephonyManager, SlotIndexHelper.getSlotIndex(subId));
    }

    // Returns Integer.MAX_VALUE when the subscription id cannot be determined
    @SuppressLint({"SoonBlockedPrivateApi"})
    public static int getSubId(@Nullable TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= 30) {
            return SubscriptionIdApi30.getSubscriptionId(telephonyManager);
        }
        try {
            if (subIdMethod == null) {
                subIdMethod = TelephonyManager.class.getDeclaredMethod("getSubId", new Class[0]);
                subIdMethod.setAccessible(true);
            }
            Object object = subIdMethod.invoke(telephonyManager, new Object[0]);
            // A null or -1 reflective result falls through to MAX_VALUE, as does any lookup or
            // invocation failure caught below.
            if (object != null && ((Integer) object).intValue() != -1) {
                return ((Integer) object).intValue();
            }
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
        }
        return Integer.MAX_VALUE;
    }

    /**
     * DoNotInline keeps these newer-API calls inside their own classes, so they are only touched
     * on devices that pass the SDK check.
     */
    @RequiresApi(26)
    public static class ImeiApi26 {
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        @DoNotInline
        @SuppressLint({"MissingPermission"})
        @NonNull
        public static String getImei(TelephonyManager telephonyManager) {
            return telephonyManager.getImei();
        }
    }

    @RequiresApi(23)
    public static class DeviceIdApi23 {
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        @DoNotInline
        @SuppressLint({"MissingPermission"})
        @NonNull
        public static String getDeviceIdForSlot(TelephonyManager telephonyManager, int slotIndex) {
            return telephonyManager.getDeviceId(slotIndex);
        }
    }

    @RequiresApi(30)
    public static class SubscriptionIdApi30 {
        @DoNotInline
        public static int getSubscriptionId(TelephonyManager telephonyManager) {
            return telephonyManager.getSubscriptionId();
        }
    }
}
