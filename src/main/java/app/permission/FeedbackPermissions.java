/*
 * Runs the storage permission flow for FeedbackActivity. requestStoragePermissions reports an
 * existing grant, hands a rationale callback to the activity, or asks the system directly. The
 * activity must forward its permission result to onRequestPermissionsResult, which maps request
 * code 8 back to the granted, denied or never-ask-again hook. The rationale callback holds the
 * activity only weakly, so once the activity is collected its proceed and cancel calls do nothing.
 */
package app.permission;

import androidx.annotation.NonNull;

import android.Manifest;

import com.belvinex.shejiao.activity.FeedbackActivity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.PermissionRequest;

public final class FeedbackPermissions {

    public static final int REQUEST_CODE_STORAGE = 8;

    public static final String[] STORAGE_PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //region Storage permissions

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Checks in a fixed order: an existing grant comes first, then a rationale, then a direct
     * request. In the last two cases the answer reaches the activity later, through the callback
     * or through onRequestPermissionsResult.
     */
    public static void requestStoragePermissions(@NonNull FeedbackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            // 所需权限已授权
            activity.onStorageGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            // 需要在请求权限前向用户显示一个解释性UI
            activity.showStorageRationale(new FeedbackStorageCallback(activity));
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    public static final class FeedbackStorageCallback implements PermissionRequest {

        /**
         * Weak, so a rationale dialog holding this callback does not keep the activity alive;
         * proceed and cancel return silently once it has been cleared.
         */
        public final WeakReference<FeedbackActivity> activityRef;

        public FeedbackStorageCallback(@NonNull FeedbackActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            FeedbackActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            FeedbackActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }
    }
    //endregion Storage permissions

    public static void onRequestPermissionsResult(@NonNull FeedbackActivity activity,
                                                  int requestCode,
                                                  int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            // After a denial, a false rationale flag means the system will no longer show its
            // dialog, so that case is reported as never-ask-again instead of as a plain denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onStorageGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                // 选择“不再显示”
                activity.onStorageNeverAskAgain();
            } else {
                activity.onStorageDenied();
            }
        }
    }

}
