/*
 * Wraps the AMap location SDK as a Locator that delivers one fix for each start. init reads the
 * app key, records privacy consent and builds a client with a single-shot option that includes
 * addresses. start and stop drive that client. onLocationChanged stops it, then turns the SDK
 * result into a LocationModel or a LocationError for the callback. If init bails out, client stays
 * null and every other method does nothing.
 */
package app.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.LocationModel;

import account.AppConfigManager;

public class AmapLocator implements Locator, AMapLocationListener {

    public LocationCallback callback;
    public AMapLocationClient client;

    @Override
    public void init(LocationCallback callback) {
        try {
            String appKey = AppConfigManager.getInstance().getAppInfo().getAmapAppkey();
            // Without a key nothing is configured: client and callback stay null, so start, stop
            // and release do nothing and no result or error is ever reported.
            if (TextUtils.isEmpty(appKey)) {
                return;
            }
            MapsInitializer.setApiKey(appKey);
            AMapLocationClient.setApiKey(appKey);
            MapsInitializer.updatePrivacyShow(MyApplication.getInstance(), true, true);
            MapsInitializer.updatePrivacyAgree(MyApplication.getInstance(), true);
            AMapLocationClient.updatePrivacyShow(MyApplication.getInstance(), true, true);
            AMapLocationClient.updatePrivacyAgree(MyApplication.getInstance(), true);
            this.callback = callback;
            client = new AMapLocationClient(MyApplication.getInstance());
            client.setLocationListener(this);
            client.setLocationOption(createLocationOption());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        if (client != null) {
            client.startLocation();
        }
    }

    @Override
    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void release() {
        if (client != null) {
            client.onDestroy();
            // Nulling the client makes a later start or stop do nothing, so init must run again
            // before this locator can locate after release.
            client = null;
        }
    }

    /**
     * Copies address and coordinates field by field. time is the device clock at conversion, not
     * the fix time. from is left unset here, whereas SystemLocator sets it to 1.
     */
    public final LocationModel aMapLocationToLocationModel(AMapLocation aMapLocation) {
        LocationModel model = new LocationModel();
        model.city = aMapLocation.getCity();
        model.province = aMapLocation.getProvince();
        model.country = aMapLocation.getCountry();
        model.district = aMapLocation.getDistrict();
        model.street = aMapLocation.getStreet();
        model.address = aMapLocation.getAddress();
        model.adcode = aMapLocation.getAdCode();
        model.cityCode = aMapLocation.getCityCode();
        model.longitude = aMapLocation.getLongitude();
        model.latitude = aMapLocation.getLatitude();

        model.time = System.currentTimeMillis();
        return model;
    }

    public final AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        // Once-location makes the client deliver one result and stop, and the address fields are
        // filled because need-address is on. The cache is disabled so that a stored earlier fix is
        // not returned.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        option.setLocationCacheEnable(false);
        // This setter is static, so HTTPS applies to every AMap location client in the process,
        // not just to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        return option;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        try {
            // Stopping first ensures the client does not continue after one result, whatever the
            // outcome below.
            stop();
            if (aMapLocation == null) {
                callback.onError(new LocationError(LocationError.ErrorType.NO_DATA));
                return;
            }
            // Zero is the SDK's success code. Any other code, for example 12, reaches the callback
            // with the SDK's own message rather than one of the 8000x ErrorType codes.
            if (aMapLocation.getErrorCode() != 0) {
                callback.onError(new LocationError(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo()));
                return;
            }

            LocationModel loc = aMapLocationToLocationModel(aMapLocation);
            callback.onLocation(loc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
