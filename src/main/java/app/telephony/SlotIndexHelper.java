/*
 * Maps a subscription id to a SIM slot index, returning -1 for an invalid id or any failure. From
 * API 29 it uses the public static call. Older releases use a reflective method cached on first
 * use, named getSlotIndex from API 26 and getSlotId before that.
 */
package app.telephony;

import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(22)
public class SlotIndexHelper {
    public static Method slotIndexMethod;

    public static int getSlotIndex(int subId) {
        // An invalid subscription id maps straight to an invalid slot without any lookup.
        if (subId == -1) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return SlotIndexApi29.getSlotIndex(subId);
        }
        try {
            // Below API 29 the slot lookup is only reachable through reflection
            if (slotIndexMethod == null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    slotIndexMethod = SubscriptionManager.class.getDeclaredMethod("getSlotIndex", new Class[]{Integer.TYPE});
                } else {
                    slotIndexMethod = SubscriptionManager.class.getDeclaredMethod("getSlotId", new Class[]{Integer.TYPE});
                }
                slotIndexMethod.setAccessible(true);
            }
            // The target is static, so no receiver is passed.
            Object object = slotIndexMethod.invoke(null, new Object[]{Integer.valueOf(subId)});
            if (object != null) {
                return ((Integer) object).intValue();
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        // Reached when the reflective call returns null or the method cannot be found, accessed or
        // invoked.
        return -1;
    }

    @RequiresApi(29)
    public static class SlotIndexApi29 {
        @DoNotInline
        public static int getSlotIndex(int subId) {
            return SubscriptionManager.getSlotIndex(subId);
        }
    }
}
