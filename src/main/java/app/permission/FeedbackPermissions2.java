/*
 * Runs the storage permission flow that comes before image picking in the feedback activity.
 * requestStoragePermission calls pickImages at once when both storage permissions are held, hands
 * the activity a PermissionRequest when a rationale is due, and otherwise asks the system under
 * request code 9. The activity must forward the system's answer to onRequestPermissionsResult,
 * which ignores other codes and routes grants to pickImages.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.shejiao.activity.FeedbackMessageActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class FeedbackPermissions2 {
    /**
     * Any other code reaching onRequestPermissionsResult is dropped, so this value must differ
     * from the activity's other request codes.
     */
    public static final int STORAGE_REQUEST_CODE = 9;

    public static String[] getStoragePermissions(){
        return STORAGE_PERMISSIONS;
    }

    public static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void onRequestPermissionsResult(@NonNull final FeedbackMessageActivity target,
            int requestCode, int[] grantResults) {
        if (requestCode != STORAGE_REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.pickImages();
            return;
        }
        // False after a refusal means the user chose not to be asked again, so a further request
        // would get no system dialog; showPermissionDialog takes over instead.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.showPermissionDialog();
            return;
        }
        target.onPermissionGranted();
    }

    public static void requestStoragePermission(@NonNull final FeedbackMessageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.pickImages();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onPermissionDenied(new FeedbackStoragePermissionCallback(target));
            return;
        }
        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
    }

    public static final class FeedbackStoragePermissionCallback implements PermissionRequest {
        /**
         * If the activity has been collected before the user answers, proceed and cancel return
         * without doing anything.
         */
        public final WeakReference<FeedbackMessageActivity> activityRef;
        public FeedbackStoragePermissionCallback(@NonNull FeedbackMessageActivity target) {
            activityRef = new WeakReference<>(target);
        }
        @Override public void proceed() {
            FeedbackMessageActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }
        @Override public void cancel() {
            FeedbackMessageActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onPermissionGranted();
        }
    }
}
