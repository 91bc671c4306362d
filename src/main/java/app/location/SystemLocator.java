/*
 * Implements Locator with the platform LocationManager, reporting one fix for each start. start
 * registers this listener on the best enabled provider. The first onLocationChanged unregisters
 * it, converts the GPS coordinates with AMap's converter and looks up an address with Geocoder. It
 * then passes a LocationModel or a NO_DATA error to the callback. release stops listening and
 * drops the manager and callback, after which late updates are ignored.
 */
package app.location;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.belvinex.shejiao.model.LocationModel;

import java.util.List;
import java.util.Locale;

import account.LocationCache;

public class SystemLocator implements Locator, LocationListener {

    public LocationCallback callback;
    public LocationManager locationManager;

    @Override
    public void init(LocationCallback callback) {
        this.callback = callback;
        Context context = LocationCache.getInstance().getContext();
        // Stays null if the context yields no LocationManager, which makes start do nothing.
        locationManager = ContextCompat.getSystemService(context, LocationManager.class);
    }

    /**
     * Requests updates no more often than every 3000 ms or 10 m on the chosen provider. Permission
     * is not checked here, because LocationController.start checks it before calling.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void start() {
        // 核心代码：使用系统 LocationManager 请求单次定位
        if (locationManager == null) {
            return; // 定位管理器为空，直接返回
        }

        Criteria criteria = new Criteria();
        // An empty Criteria leaves the choice to the system. Passing true for enabledOnly returns
        // only an enabled provider.
        String provider = locationManager.getBestProvider(criteria, true);
        // With no enabled provider, start returns without any callback.
        if (provider == null) {
            return;
        }
        // 收到首次定位结果后在 onLocationChanged 中停止监听
        locationManager.requestLocationUpdates(provider, 3000, 10, this);
    }

    @Override
    public void stop() {
        // 移除定位监听
        if (locationManager != null) {
            // Removing this listener after the first fix is what turns the repeating request into
            // a single result.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void release() {
        // Listening ends through stop, which is also called here in case no fix has arrived yet.
        stop();
        // Nulling the callback makes onLocationChanged return early for any update still in
        // flight, so init must run again before reuse.
        locationManager = null;
        callback = null;
    }

    /**
     * Returns null on any exception, such as a Geocoder I/O failure, and onLocationChanged reports
     * that as NO_DATA.
     */
    public final LocationModel reverseGeocode(Context context, double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.CHINA);
            LatLng latLng = new LatLng(latitude, longitude);
            com.amap.api.maps.CoordinateConverter coordinateConverter = new com.amap.api.maps.CoordinateConverter(context);
            // The input is treated as GPS (WGS-84), and the model stores the converted
            // coordinates.
            coordinateConverter.from(CoordinateConverter.CoordType.GPS);
            coordinateConverter.coord(latLng);
            LatLng latLng1;
            latLng1 = coordinateConverter.convert();

            // Geocoder receives the raw device coordinates, not the converted ones, and asks for
            // at most one result. A null or empty list leaves every address field null.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            Address addr = null;
            if (addresses != null && addresses.size() > 0) {
                addr = addresses.get(0);
            }

            LocationModel model = new LocationModel();
            model.longitude = latLng1.longitude;
            model.latitude = latLng1.latitude;
            model.country = addr != null ? addr.getCountryName() : null;
            model.province = addr != null ? addr.getAdminArea() : null;
            model.city = addr != null ? addr.getLocality() : null;
            model.district = addr != null ? addr.getSubLocality() : null;
            model.street = addr != null ? addr.getFeatureName() : null;
            model.address = addr != null ? addr.getAddressLine(0) : null;
            // adcode and cityCode are set to empty strings because Geocoder's Address is not asked
            // for them. from is set to 1 here, while AmapLocator leaves it unset.
            model.adcode = "";
            model.cityCode = "";
            model.time = System.currentTimeMillis();
            model.from = 1;
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location aMapLocation) {

        try {
            // The callback is null after release, so a late update is dropped without calling
            // back.
            if (callback == null) {
                return;
            }

            // Unregisters on the first fix so that one start yields one result.
            stop();

            LocationModel model = reverseGeocode(LocationCache.getInstance().getContext(),
                    aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (model == null) {
                callback.onError(new LocationError(LocationError.ErrorType.NO_DATA));
                return;
            }
            LocationModel location = reverseGeocode(LocationCache.getInstance().getContext(),
                    aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (location == null) {
                callback.onError(new LocationError(LocationError.ErrorType.NO_DATA));
                return;
            }
            callback.onLocation(location);
        } catch (Exception e) {
            // Exceptions, including ones from the callback, are printed and not reported.
            e.printStackTrace();
        }
    }

}
