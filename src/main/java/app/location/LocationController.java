/*
 * Guards a Locator behind checks of the device location switch and the runtime permission. The
 * constructor initialises the locator with the callback. If a check fails, start reports
 * NO_ENABLE_LOCATION or NO_PERMISSION through that callback instead of starting. stop and release
 * pass straight through.
 */
package app.location;

import androidx.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.blankj.utilcode.util.PermissionUtils;

import account.LocationCache;

public class LocationController {

    public final Locator locator;
    public final LocationCallback callback;

    public LocationController(@NonNull Locator locator, @NonNull LocationCallback callback) {
        this.locator = locator;
        // init runs only here. With both locators shown, release nulls what init built, and later
        // starts do nothing.
        locator.init(callback);
        this.callback = callback;
    }

    /**
     * 判断是否有定位权限且已开启GPS或网络定位
     */
    public static boolean isLocationAvailable(Context context) {
        // isGranted with both permissions returns true only when fine and coarse location are both
        // granted.
        return PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) && isGpsOrNetworkEnabled(context);
    }

    /**
     * 判断GPS或网络位置开关
     */
    public static boolean isGpsOrNetworkEnabled(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Boolean gpsIsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Boolean networkIsOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough.
        return gpsIsOpen || networkIsOpen;
    }

    public void release() {
        locator.release();
    }

    /**
     * Checks the switch before the permission, so a device failing both reports NO_ENABLE_LOCATION
     * (80003), not NO_PERMISSION (80002). On success, the result arrives later from the locator
     * through the same callback.
     */
    public void start() {
        // 1. 检查定位开关是否开启
        if (!isGpsOrNetworkEnabled(LocationCache.getInstance().getContext())) {
            callback.onError(new LocationError(LocationError.ErrorType.NO_ENABLE_LOCATION));
            return;
        }

        // 2. 检查定位权限
        boolean hasPermission = PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
        if (!hasPermission) {
            callback.onError(new LocationError(LocationError.ErrorType.NO_PERMISSION));
            return;
        }

        // 3. 全部满足，开始定位
        locator.start();
    }

    public void stop() {
        locator.stop();
    }
}
