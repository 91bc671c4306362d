/*
 * Runs the storage permission flow for the home activity. requestStoragePermission calls
 * onStorageGranted at once when both permissions are held, gives the activity a PermissionRequest
 * when a rationale is due, and otherwise asks the system under code 13. The activity must forward
 * the answer to onRequestPermissionsResult. A refusal with no rationale opens the settings dialog,
 * since the system will no longer show its own prompt.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.shejiao.activity.MyHomeActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Permission helper for MyHomeActivity. */
public final class MyHomePermissions {
    public static final int MY_HOME_STORAGE_REQUEST_CODE = 13;

    public static String[] getStoragePermissions(){
        return STORAGE_PERMISSIONS;
    }

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void onRequestPermissionsResult(@NonNull final MyHomeActivity target,
            int requestCode, int[] grantResults) {
        if (requestCode != MY_HOME_STORAGE_REQUEST_CODE) {
            return;
        }
        // Every result must be a grant; one refusal of the two sends control to the denial
        // branches.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onStorageGranted();
            return;
        }
        // Reached after a refusal when Android no longer offers a rationale, which happens once
        // the user chose not to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.showPermissionSettingsDialog();
            return;
        }
        target.onStorageDenied();
    }

    public static void requestStoragePermission(@NonNull final MyHomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.onStorageGranted();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStoragePermissionProceed(new MyHomeStoragePermissionCallback(target));
            return;
        }

        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, MY_HOME_STORAGE_REQUEST_CODE);
    }

    public static final class MyHomeStoragePermissionCallback implements PermissionRequest {
        /**
         * Held weakly; if the activity is gone by the time the user answers the rationale, proceed
         * and cancel return early.
         */
        public final WeakReference<MyHomeActivity> activityRef;
        public MyHomeStoragePermissionCallback(@NonNull MyHomeActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            MyHomeActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(), MY_HOME_STORAGE_REQUEST_CODE);
        }
        @Override public void cancel() {
            MyHomeActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }
}
