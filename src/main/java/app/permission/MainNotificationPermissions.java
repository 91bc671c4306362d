/*
 * Runs the notification-posting permission flow for the main activity.
 * requestNotificationPermission settles at once when the permission is held and defers to the
 * activity through a PermissionRequest when a rationale is due. Otherwise it asks the system under
 * code 10, and the activity must pass the answer to onRequestPermissionsResult. That method splits
 * the outcome into granted, denied, and never-ask.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.shejiao.activity.MainActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Permission helper for MainActivity. */
public final class MainNotificationPermissions {
    public static final int NOTIFICATION_REQUEST_CODE = 10;

    public static String[] getNotificationPermissions(){
        return NOTIFICATION_PERMISSIONS;
    }

    /**
     * Holds one permission only, so the system returns a single grant result for requests made
     * with this array.
     */
    public static final String[] NOTIFICATION_PERMISSIONS = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    public static void onRequestPermissionsResult(@NonNull final MainActivity target,
            int requestCode, int[] grantResults) {
        if (requestCode != NOTIFICATION_REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onNotificationPermissionGranted();
            return;
        }

        // Android gives no rationale after a refusal once the user chose not to be asked again,
        // and this branch treats that case as never-ask.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, NOTIFICATION_PERMISSIONS)) {
            target.onNotificationPermissionNeverAsk();
        } else {
            target.onNotificationPermissionDenied();
        }
    }

    public static void requestNotificationPermission(@NonNull final MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, NOTIFICATION_PERMISSIONS)) {
            target.onNotificationPermissionGranted();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, NOTIFICATION_PERMISSIONS)) {
            // The activity shows its explanation and then calls proceed to ask the system, or
            // cancel to report a denial.
            target.onNotificationPermissionRequest(new MainNotificationPermissionCallback(target));
            return;
        }

        ActivityCompat.requestPermissions(target, NOTIFICATION_PERMISSIONS, NOTIFICATION_REQUEST_CODE);
    }

    public static final class MainNotificationPermissionCallback implements PermissionRequest {
        /**
         * Weak, so the callback cannot keep a destroyed activity alive; a collected activity turns
         * proceed and cancel into no-ops.
         */
        public final WeakReference<MainActivity> activityRef;
        public MainNotificationPermissionCallback(@NonNull MainActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            MainActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getNotificationPermissions(), NOTIFICATION_REQUEST_CODE);
        }
        @Override public void cancel() {
            MainActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onNotificationPermissionDenied();
        }
    }
}
