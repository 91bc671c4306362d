/*
 * Drives the fine and coarse location permission flow for MainNavFragment_02_02 using
 * PermissionsDispatcher's PermissionUtils. requestLocation starts loading at once if both
 * permissions are held. Otherwise it either hands the fragment a LocationPermissionRequest to act
 * on after a rationale, or asks the system directly under code 11. The fragment must forward its
 * permission result to onRequestPermissionsResult here, which starts loading on a grant and calls
 * showLocationRationale when the system will no longer show a rationale.
 */
package app.permission2;

import androidx.annotation.NonNull;

import android.Manifest;

import com.belvinex.shejiao.fragment.MainNavFragment_02_02;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.PermissionRequest;

/**
 * LocationPermission
 */
public final class LocationPermission {

    /**
     * onRequestPermissionsResult ignores any other request code, so this value must differ from
     * the other codes the same fragment uses.
     */
    public static final int LOCATION_REQUEST_CODE = 11;
    /**
     * getPermissions returns this same array object, so changing its elements changes what every
     * later request asks for.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static String[] getPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull MainNavFragment_02_02 fragment,
                                                  int requestCode,
                                                  int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                // verifyPermissions needs every result to be granted. If the user grants only
                // coarse location and denies fine, the result counts as a denial here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startLocationLoad();
                } else {
                    // After a denial, a false rationale flag means further prompts are blocked, so
                    // the fragment is told. A denial that still allows a rationale does nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
                        fragment.showLocationRationale();
                    }
                }
                break;
            default:
        }
    }

    public static void requestLocation(@NonNull MainNavFragment_02_02 fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), LOCATION_PERMISSIONS)) {
            fragment.startLocationLoad();
        } else {
            // In the rationale case the fragment receives a request object and decides when to
            // call proceed, which then asks the system.
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
                fragment.onLocationPermissionAllowed(new LocationPermissionRequest(fragment));
            } else {
                // 申请权限
                fragment.requestPermissions(LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
            }
        }
    }

    public static final class LocationPermissionRequest implements PermissionRequest {
        public final WeakReference<MainNavFragment_02_02> fragmentRef;

        public LocationPermissionRequest(@NonNull MainNavFragment_02_02 fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            MainNavFragment_02_02 fragment = fragmentRef.get();
            // A cleared weak reference means the fragment is gone, so proceed returns without
            // requesting anything.
            if (fragment == null) return;
            fragment.requestPermissions(
                    LocationPermission.getPermissions(),
                    LOCATION_REQUEST_CODE);
        }

        /**
         * Does nothing, so dismissing the rationale triggers no callback on the fragment.
         */
        @Override
        public void cancel() {
        }
    }
}
