/*
 * Runs the storage permission flow for the profile-editing activity and reports each outcome
 * through its callbacks. requestStoragePermission either reports a grant at once, hands the
 * activity a callback for a rationale step, or asks the system. The activity must forward the
 * system's answer to onRequestPermissionsResult, which matches it by request code 7.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.shejiao.activity.EditUsersInfoActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Permission helper for EditUsersInfoActivity. */
public final class EditUsersInfoPermissions {
    public static final int EDIT_USERS_INFO_STORAGE_REQUEST_CODE = 7;

    public static String[] getStoragePermissions(){
        return STORAGE_PERMISSIONS;
    }

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void onRequestPermissionsResult(@NonNull final EditUsersInfoActivity target,
            int requestCode, int[] grantResults) {
        if (requestCode != EDIT_USERS_INFO_STORAGE_REQUEST_CODE) {
            return;
        }
        // Counts as granted only when every result is a grant, so read granted with write refused
        // goes to the denial branches.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onStoragePermissionGranted();
            return;
        }

        // After a refusal, Android stops offering a rationale once the user chose not to be asked
        // again, so false here means never-ask.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageNeverAskAgain();
        } else {
            target.onStoragePermissionDenied();
        }
    }

    public static void requestStoragePermission(@NonNull final EditUsersInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.onStoragePermissionGranted();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            // Nothing is requested until the activity calls proceed or cancel on this callback.
            target.onStorageRationaleProceed(new EditUsersInfoStoragePermissionCallback(target));
            return;
        }

        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, EDIT_USERS_INFO_STORAGE_REQUEST_CODE);
    }

    public static final class EditUsersInfoStoragePermissionCallback implements PermissionRequest {
        /**
         * Weak, so a pending rationale callback does not keep a closed activity alive; once the
         * activity is collected, proceed and cancel do nothing.
         */
        public final WeakReference<EditUsersInfoActivity> activityRef;
        public EditUsersInfoStoragePermissionCallback(@NonNull EditUsersInfoActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            EditUsersInfoActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(),
                    EDIT_USERS_INFO_STORAGE_REQUEST_CODE);
        }
        @Override public void cancel() {
            EditUsersInfoActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStoragePermissionDenied();
        }
    }
}
