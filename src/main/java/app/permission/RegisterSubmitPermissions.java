/*
 * Runs the storage permission flow for the registration submit activity and reports the outcome
 * through its callbacks. requestStoragePermission reports a grant at once when both permissions
 * are held, passes a PermissionRequest to the activity when a rationale is due, and otherwise asks
 * the system under code 16. The activity must forward the system's answer to
 * onRequestPermissionsResult, which splits refusals into never-ask and plain denial.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.shejiao.activity.RegisterSubmitActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Permission helper for RegisterSubmitActivity. */
public final class RegisterSubmitPermissions {
    public static final int REGISTER_SUBMIT_STORAGE_REQUEST_CODE = 16;

    public static String[] getStoragePermissions(){
        return STORAGE_PERMISSIONS;
    }

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void onRequestPermissionsResult(@NonNull final RegisterSubmitActivity target,
            int requestCode, int[] grantResults) {
        if (requestCode != REGISTER_SUBMIT_STORAGE_REQUEST_CODE) {
            return;
        }
        // True only when each result is a grant; refusing either storage permission leads to the
        // branches below.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onStoragePermissionGranted();
            return;
        }

        // Android withholds a rationale after a refusal once the user chose not to be asked again,
        // so false selects the never-ask path.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageNeverAskAgain();
        } else {
            target.onStoragePermissionDenied();
        }
    }

    public static void requestStoragePermission(@NonNull final RegisterSubmitActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.onStoragePermissionGranted();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageRationale(new RegisterSubmitStoragePermissionCallback(target));
            return;
        }

        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REGISTER_SUBMIT_STORAGE_REQUEST_CODE);
    }

    public static final class RegisterSubmitStoragePermissionCallback implements PermissionRequest {
        /**
         * Kept weak so a pending rationale does not hold the activity in memory; after it is
         * collected, proceed and cancel return early.
         */
        public final WeakReference<RegisterSubmitActivity> activityRef;
        public RegisterSubmitStoragePermissionCallback(@NonNull RegisterSubmitActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            RegisterSubmitActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(),
                    REGISTER_SUBMIT_STORAGE_REQUEST_CODE);
        }
        @Override public void cancel() {
            RegisterSubmitActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStoragePermissionDenied();
        }
    }
}
