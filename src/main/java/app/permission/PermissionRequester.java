/*
 * Drives Android runtime permission requests for ChatActivity for storage, audio, camera,
 * location, and camera plus storage, which is requested three separate ways. Each request method
 * first checks that every permission in its array is held and then calls the activity's granted
 * hook at once. Otherwise it either passes a rationale callback to the activity or calls
 * ActivityCompat.requestPermissions with a feature-specific code. The activity must forward
 * results to onRequestPermissionsResult, which switches on that code. The only shared state is the
 * static pendingCallback, which is set before the callback-style camera request and cleared when
 * its result arrives.
 */
package app.permission;

import androidx.annotation.NonNull;

import android.Manifest;

import com.belvinex.shejiao.activity.ChatActivity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.PermissionRequest;

public final class PermissionRequester {

    /**
     * Request codes must stay distinct, because onRequestPermissionsResult identifies the feature
     * only by the code the system echoes back.
     */
    public static final int REQUEST_CODE_STORAGE = 0;
    public static final int REQUEST_CODE_RECORD_AUDIO = 1;
    /**
     * Codes 2, 3 and 4 all ask for the camera and both storage permissions. Only the code differs,
     * and with it the activity hook that the result reaches.
     */
    public static final int REQUEST_CODE_CAMERA_STORAGE = 2;

    public static final int REQUEST_CODE_CAMERA_STORAGE_DIRECT = 3;
    public static final int REQUEST_CODE_CAMERA_STORAGE_CALLBACK = 4;
    public static final int REQUEST_CODE_CAMERA = 5;

    public static final int REQUEST_CODE_LOCATION = 6;

    public static final String[] STORAGE_PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] RECORD_AUDIO_PERMISSIONS = {
        Manifest.permission.RECORD_AUDIO
    };
    /**
     * The three camera-and-storage arrays hold the same three permissions in the same order; each
     * one is paired with its own request code.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_STORAGE_PERMISSIONS_DIRECT = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_STORAGE_PERMISSIONS_CALLBACK = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_PERMISSIONS = {
        Manifest.permission.CAMERA
    };

    public static final String[] LOCATION_PERMISSIONS = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Static slot for the single outstanding callback-style camera-and-storage request. A second
     * call made before the result arrives replaces the first, and the result handler sets it to
     * null whether or not permission was granted.
     */
    public static GrantableRequest pendingCallback;

    //region Storage permissions

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Takes one of three actions and returns. In the two non-granted branches the outcome reaches
     * the activity later, either through StorageCallback or through onRequestPermissionsResult
     * with code 0.
     */
    public static void requestStoragePermissions(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, STORAGE_PERMISSIONS)) {
            // 所需权限已授权
            chatActivity.onStorageGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, STORAGE_PERMISSIONS)) {
            // 需要在请求权限前向用户显示一个解释性UI
            chatActivity.showStorageRationale(new StorageCallback(chatActivity));
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(chatActivity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Handed to the activity's rationale UI. proceed sends the real system request under code 0,
     * and cancel reports a denial without asking the system.
     */
    public static final class StorageCallback implements PermissionRequest {

        /**
         * Weak reference, so holding this callback does not keep the activity from being
         * collected; every method returns silently once it is cleared.
         */
        public final WeakReference<ChatActivity> activityRef;

        public StorageCallback(@NonNull ChatActivity chatActivity) {
            activityRef = new WeakReference<>(chatActivity);
        }

        @Override
        public void proceed() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(chatActivity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            chatActivity.onStorageDenied();
        }
    }
    //endregion Storage permissions

    //region Record audio permission

    public static String[] getRecordAudioPermissions() {
        return RECORD_AUDIO_PERMISSIONS;
    }

    /**
     * Same three-way check as the storage request, applied to the single audio permission with
     * code 1.
     */
    public static void requestRecordAudioPermission(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, RECORD_AUDIO_PERMISSIONS)) {
            // 所需权限已授权
            chatActivity.onRecordAudioGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, RECORD_AUDIO_PERMISSIONS)) {
            // 需要在请求权限前向用户显示一个解释性UI
            chatActivity.showRecordAudioRationale(new RecordAudioCallback(chatActivity));
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(chatActivity, RECORD_AUDIO_PERMISSIONS, REQUEST_CODE_RECORD_AUDIO);
        }
    }

    /**
     * Rationale callback for audio. A re-request from proceed comes back under code 1, so its
     * result follows the same never-ask-again logic as a direct request.
     */
    public static final class RecordAudioCallback implements PermissionRequest {

        public final WeakReference<ChatActivity> activityRef;

        public RecordAudioCallback(@NonNull ChatActivity chatActivity) {
            activityRef = new WeakReference<>(chatActivity);
        }

        @Override
        public void proceed() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(chatActivity, getRecordAudioPermissions(), REQUEST_CODE_RECORD_AUDIO);
        }

        @Override
        public void cancel() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            chatActivity.onRecordAudioDenied();
        }
    }
    //endregion Record audio permission

    //region Camera and storage permission

    public static String[] getCameraStoragePermissions() {
        // Returns the callback-variant array, which CameraStorageCallback.proceed uses, so a
        // re-request comes back under code 4 with the same three permissions.
        return CAMERA_STORAGE_PERMISSIONS_CALLBACK;
    }

    /**
     * No rationale branch here. When any of the three permissions is missing, the system is asked
     * directly, and a result under code 2 calls the activity only when all three are granted.
     */
    public static void requestCameraStoragePermissions(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, CAMERA_STORAGE_PERMISSIONS)) {
            // 所需权限已授权
            chatActivity.onCameraStorageGranted();
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(chatActivity, CAMERA_STORAGE_PERMISSIONS, REQUEST_CODE_CAMERA_STORAGE);
        }
    }

    /**
     * Twin of requestCameraStoragePermissions that uses code 3, so a grant reaches
     * onCameraAndStorageGranted instead of onCameraStorageGranted.
     */
    public static void requestCameraAndStorage(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, CAMERA_STORAGE_PERMISSIONS_DIRECT)) {
            // 所需权限已授权
            chatActivity.onCameraAndStorageGranted();
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(chatActivity, CAMERA_STORAGE_PERMISSIONS_DIRECT, REQUEST_CODE_CAMERA_STORAGE_DIRECT);
        }
    }

    /**
     * Passes the caller's own PermissionRequest through to proceedWithCameraStorage. When
     * permission is already held this happens synchronously; otherwise the activity and callback
     * are parked in pendingCallback until the code 4 result arrives.
     */
    public static void requestCameraStorageWithCallback(@NonNull ChatActivity chatActivity, PermissionRequest callback) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, CAMERA_STORAGE_PERMISSIONS_CALLBACK)) {
            // 所需权限已授权
            chatActivity.proceedWithCameraStorage(callback);
        } else {
            // 直接请求所需的权限
            pendingCallback = new CameraStorageCallback(chatActivity, callback);
            // The pending callback is stored before this call, so it is already in place when the
            // code 4 result is dispatched to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(chatActivity, CAMERA_STORAGE_PERMISSIONS_CALLBACK, REQUEST_CODE_CAMERA_STORAGE_CALLBACK);
        }
    }

    /**
     * Only grant is reached from the result handler, and only on a full grant. proceed re-issues
     * the system request under code 4.
     */
    public static final class CameraStorageCallback implements GrantableRequest {

        public final WeakReference<ChatActivity> activityRef;

        /**
         * The caller's request, passed unchanged to proceedWithCameraStorage once permission is
         * granted.
         */
        public final PermissionRequest callback;

        public CameraStorageCallback(@NonNull ChatActivity activity, PermissionRequest callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void proceed() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(chatActivity, getCameraStoragePermissions(), REQUEST_CODE_CAMERA_STORAGE_CALLBACK);
        }

        /**
         * Reached only after every permission under code 4 was granted; it does nothing if the
         * activity has already been collected.
         */
        @Override
        public void grant() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            chatActivity.proceedWithCameraStorage(callback);
        }

        @Override
        public void cancel() {
            // 未处理
        }
    }
    //endregion Camera and storage permission

    //region Camera permission

    public static String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    /**
     * Same three-way flow as storage, applied to the camera permission alone under code 5.
     */
    public static void requestCameraPermission(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, CAMERA_PERMISSIONS)) {
            // 所需权限已授权
            chatActivity.onCameraGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, CAMERA_PERMISSIONS)) {
            // 需要在请求权限前向用户显示一个解释性UI
            chatActivity.showCameraRationale(new CameraCallback(chatActivity));
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(chatActivity, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Rationale callback for the camera. proceed re-requests under code 5, so a later refusal can
     * still be told apart as never-ask-again.
     */
    public static final class CameraCallback implements PermissionRequest {

        public final WeakReference<ChatActivity> activityRef;

        public CameraCallback(@NonNull ChatActivity chatActivity) {
            activityRef = new WeakReference<>(chatActivity);
        }

        @Override
        public void proceed() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(chatActivity, getCameraPermissions(), REQUEST_CODE_CAMERA);
        }

        @Override
        public void cancel() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            chatActivity.onCameraDenied();
        }
    }
    //endregion Camera permission

    //region Location permission

    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    /**
     * The granted hook fires only when both fine and coarse location are held. If either is
     * missing, the rationale or a direct request under code 6 follows.
     */
    public static void requestLocationPermission(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, LOCATION_PERMISSIONS)) {
            chatActivity.onLocationGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, LOCATION_PERMISSIONS)) {
            // 需要在请求权限前向用户显示一个解释性UI
            chatActivity.showLocationRationale(new LocationCallback(chatActivity));
        } else {
            // 直接请求所需的权限
            ActivityCompat.requestPermissions(chatActivity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
        }
    }

    public static final class LocationCallback implements PermissionRequest {

        public final WeakReference<ChatActivity> activityRef;

        public LocationCallback(@NonNull ChatActivity chatActivity) {
            activityRef = new WeakReference<>(chatActivity);
        }

        @Override
        public void proceed() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(chatActivity, getLocationPermissions(), REQUEST_CODE_LOCATION);
        }

        @Override
        public void cancel() {
            ChatActivity chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }
            chatActivity.onLocationDenied();
        }
    }
    //endregion Location permission

    public static void onRequestPermissionsResult(@NonNull ChatActivity chatActivity,
                                                  int requestCode,
                                                  int[] grantResults) {
        // Dispatches on the code that the matching request was sent with. A code from any other
        // request falls to default and is ignored.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // A denial with no rationale left to show means the system will not ask again, so
                // it is reported apart from a plain denial. The rationale check runs after the
                // answer is known.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatActivity.onStorageGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, STORAGE_PERMISSIONS)) {
                    // 选择“不再显示”
                    chatActivity.onStorageNeverAskAgain();
                } else {
                    chatActivity.onStorageDenied();
                }
                break;
            case REQUEST_CODE_RECORD_AUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatActivity.onRecordAudioGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, RECORD_AUDIO_PERMISSIONS)) {
                    // 选择“不再显示”
                    chatActivity.onRecordAudioNeverAskAgain();
                } else {
                    chatActivity.onRecordAudioDenied();
                }
                break;
            // Codes 2 and 3 react only to a full grant; a refusal under either calls no activity
            // hook.
            case REQUEST_CODE_CAMERA_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatActivity.onCameraStorageGranted();
                }
                break;
            case REQUEST_CODE_CAMERA_STORAGE_DIRECT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatActivity.onCameraAndStorageGranted();
                }
                break;
            // The pending callback receives grant only on a full grant, and it is dropped in every
            // case. A later code 4 result without a new request therefore finds nothing to call.
            case REQUEST_CODE_CAMERA_STORAGE_CALLBACK:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCallback != null) {
                        pendingCallback.grant();
                    }
                }
                // 清除待处理的回调
                pendingCallback = null;
                break;
            case REQUEST_CODE_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatActivity.onCameraGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, CAMERA_PERMISSIONS)) {
                    // 选择“不再显示”
                    chatActivity.onCameraNeverAskAgain();
                } else {
                    chatActivity.onCameraDenied();
                }
                break;
            case REQUEST_CODE_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatActivity.onLocationGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(chatActivity, LOCATION_PERMISSIONS)) {
                    // 选择“不再显示”
                    chatActivity.onLocationNeverAskAgain();
                } else {
                    chatActivity.onLocationDenied();
                }
                break;
            // Codes not listed here, for example the 8 used by FeedbackPermissions, are ignored.
            default:
                // Not handled in here
        }
    }

}
