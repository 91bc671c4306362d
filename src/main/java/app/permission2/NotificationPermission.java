/*
 * Drives the POST_NOTIFICATIONS permission flow for MainNavFragment_03 with PermissionUtils. It
 * follows the same path as the location flow but uses request code 12 and reports every outcome
 * back to the fragment. requestNotification reports a grant at once, passes a
 * NotificationPermissionRequest for the fragment's rationale, or asks the system directly. The
 * fragment must forward its permission result to onRequestPermissionsResult, which sorts the
 * answer into granted, denied, or denied with no further rationale.
 */
package app.permission2;

import androidx.annotation.NonNull;

import android.Manifest;

import com.belvinex.shejiao.fragment.MainNavFragment_03;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.PermissionRequest;

/**
 * NotificationPermission
 */
public final class NotificationPermission {

    /**
     * onRequestPermissionsResult ignores results with any other code; 12 is kept apart from the
     * location flow's 11.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 12;
    /**
     * POST_NOTIFICATIONS is a runtime permission introduced in Android 13 (API 33).
     */
    public static final String[] NOTIFICATION_PERMISSIONS = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    public static String[] getPermissions() {
        return NOTIFICATION_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull MainNavFragment_03 fragment,
                                                  int requestCode,
                                                  int[] grantResults) {
        switch (requestCode) {
            case NOTIFICATION_REQUEST_CODE:
                // The grant callback runs only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onNotificationPermissionGranted();
                } else {
                    // A denial splits two ways. If no rationale is allowed any more, further
                    // prompts are blocked and the never-ask-again callback runs; otherwise the
                    // plain denied callback runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, NOTIFICATION_PERMISSIONS)) {
                        fragment.onNotificationPermissionNeverAskAgain();
                    } else {
                        fragment.onNotificationPermissionDenied();
                    }
                }
                break;
            default:
        }
    }

    public static void requestNotification(@NonNull MainNavFragment_03 fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), NOTIFICATION_PERMISSIONS)) {
            fragment.onNotificationPermissionGranted();
        } else {
            // The fragment shows its own rationale and later calls proceed or cancel on this
            // request object.
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, NOTIFICATION_PERMISSIONS)) {
                fragment.onShowNotificationPermissionRationale(
                        new NotificationPermissionRequest(fragment));
            } else {
                // 申请权限
                fragment.requestPermissions(NOTIFICATION_PERMISSIONS, NOTIFICATION_REQUEST_CODE);
            }
        }
    }

    public static final class NotificationPermissionRequest implements PermissionRequest {
        public final WeakReference<MainNavFragment_03> fragmentRef;

        public NotificationPermissionRequest(@NonNull MainNavFragment_03 fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            MainNavFragment_03 fragment = fragmentRef.get();
            // A cleared weak reference means the fragment is gone, so proceed calls nothing on it.
            if (fragment == null) return;

            fragment.requestPermissions(
                    NotificationPermission.getPermissions(),
                    NOTIFICATION_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            // Unlike the location flow, cancelling the rationale here is reported to the fragment
            // as a denial, with the same null check first.
            MainNavFragment_03 fragment = fragmentRef.get();
            if (fragment == null) return;

            fragment.onNotificationPermissionDenied();
        }
    }
}
