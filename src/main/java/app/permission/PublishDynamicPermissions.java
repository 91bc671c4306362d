/*
 * Runs two independent permission flows for the post-publishing activity: storage, which leads to
 * openPicker, and location, which leads to onLocationGranted. Each request method checks current
 * grants, then a rationale, then asks the system under its own code, 14 for storage or 15 for
 * location. One shared onRequestPermissionsResult tells the flows apart by that code. Each flow
 * has its own PermissionRequest class for the rationale step, so both can be pending at once
 * without mixing up their answers.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.shejiao.activity.PublishDynamicActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Permission helper for PublishDynamicActivity. */
public final class PublishDynamicPermissions {
    /**
     * The two codes must stay distinct, as they are the only thing onRequestPermissionsResult uses
     * to pick which flow a result belongs to.
     */
    public static final int STORAGE_REQUEST_CODE = 14;
    public static final int LOCATION_REQUEST_CODE = 15;

    public static String[] getStoragePermissions(){
        return STORAGE_PERMISSIONS;
    }
    public static String[] getLocationPermissions(){
        return LOCATION_PERMISSIONS;
    }

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Fine and coarse are asked in one request, and verifyPermissions treats it as granted only
     * when both are granted; coarse alone still counts as denied.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static void onRequestPermissionsResult(@NonNull final PublishDynamicActivity target,
            int requestCode, int[] grantResults) {
        // A code that matches neither constant falls through both blocks, and the call does
        // nothing.
        if (requestCode == STORAGE_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openPicker();
                return;
            }
            // No rationale after a refusal means the user chose not to be asked again, so another
            // system request would show nothing.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                target.onStorageNeverAskAgain();
                return;
            }
            target.onStorageDenied();
            return;
        }

        if (requestCode == LOCATION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onLocationGranted();
                return;
            }
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                target.onLocationNeverAskAgain();
                return;
            }
            target.onLocationDenied();
        }
    }

    public static void requestStoragePermission(@NonNull final PublishDynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.openPicker();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            // The activity explains the need and must call proceed or cancel on the callback for
            // the flow to continue.
            target.onStorageRationale(new PublishDynamicStoragePermissionCallback(target));
            return;
        }

        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
    }

    public static void requestLocationPermission(@NonNull final PublishDynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.onLocationGranted();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.onLocationRationale(new PublishDynamicLocationPermissionCallback(target));
            return;
        }

        ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
    }

    public static final class PublishDynamicStoragePermissionCallback implements PermissionRequest {
        /**
         * Weak references in both callbacks let a closed activity be collected while its rationale
         * is pending; proceed and cancel then do nothing.
         */
        public final WeakReference<PublishDynamicActivity> activityRef;
        public PublishDynamicStoragePermissionCallback(@NonNull PublishDynamicActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            PublishDynamicActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }
        @Override public void cancel() {
            PublishDynamicActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }

    public static final class PublishDynamicLocationPermissionCallback implements PermissionRequest {
        public final WeakReference<PublishDynamicActivity> activityRef;
        public PublishDynamicLocationPermissionCallback(@NonNull PublishDynamicActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            PublishDynamicActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Re-requests with the location code so the answer is routed to the location block of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getLocationPermissions(), LOCATION_REQUEST_CODE);
        }
        @Override public void cancel() {
            PublishDynamicActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onLocationDenied();
        }
    }
}
