/*
 * Shows one location on an AMap map with its title and address, and offers a route action.
 * onCreate sets the SDK key and privacy consent before inflating the MapView. It then passes the
 * saved state to the MapView, reads the MapInfoModel from the intent, and centres and marks the
 * map. The lifecycle overrides pass each callback on to the MapView, which needs them to manage
 * its rendering. The route menu item passes the same location to MapNavigator.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.MapInfoModel;

import account.AppConfigManager;

import app.ui.binding.LocationMapBinding;

import app.util2.MapNavigator;

public class LocationMapActivity extends BaseActivity {

    public LocationMapBinding binding;

    public MapInfoModel mapInfo;

    public UiSettings uiSettings;

    public AMap aMap;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key from the app config is set only when it is non-empty; otherwise no key is set
        // here.
        String amapAppkey = AppConfigManager.getInstance().getAppInfo().getAmapAppkey();
        if (!TextUtils.isEmpty(amapAppkey)) {
            MapsInitializer.setApiKey(amapAppkey);
            AMapLocationClient.setApiKey(amapAppkey);
        }
        // Both the map and the location SDKs are told that the privacy notice was shown and
        // accepted. AMap requires these calls before its components are created, so they come
        // before the MapView is inflated.
        MapsInitializer.updatePrivacyShow(MyApplication.getInstance(), true, true);
        MapsInitializer.updatePrivacyAgree(MyApplication.getInstance(), true);
        AMapLocationClient.updatePrivacyShow(MyApplication.getInstance(), true, true);
        AMapLocationClient.updatePrivacyAgree(MyApplication.getInstance(), true);

        binding = LocationMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The MapView must receive onCreate with the saved state before the map is used.
        binding.mapView.onCreate(savedInstanceState);

        loadLocationFromIntent();

        updateMarker();
    }

    public final void loadLocationFromIntent() {
        try {
            // If the extra is missing, mapInfo stays null and the title and address labels keep
            // their layout text.
            mapInfo = getIntent().getParcelableExtra("location");
            if (mapInfo != null) {
                binding.title.setText(mapInfo.title);
                binding.address.setText(mapInfo.address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passed on so the map can restore its own state when the activity is recreated.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    public final void updateMarker() {
        try {
            // Setup runs only while aMap is null. It hides the zoom controls and sets zoom level
            // 16 before the first camera move.
            if (aMap == null) {
                aMap = binding.mapView.getMap();

                uiSettings = aMap.getUiSettings();
                uiSettings.setZoomControlsEnabled(false);

                //设置地图级别
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
            }

            // With no mapInfo this line throws, and the catch only prints the error, so the map
            // gets no marker.
            LatLng latLng = new LatLng(mapInfo.latitude, mapInfo.longitude);
            //将地图移动到指定的位置
            aMap.animateCamera(
                    CameraUpdateFactory.changeLatLng(latLng)
            );
            // Adds a draggable marker with the pin icon at the same point the camera moves to.
            aMap.addMarker(
                    new MarkerOptions()
                            .position(latLng)
                            // 指定Marker的图标
                            .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                            BitmapFactory.decodeResource(getResources(), R.mipmap.share_location_pin_icon)
                                    )
                            )
                            .draggable(true)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.location_map_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The route item passes the current mapInfo to MapNavigator.openMap, and other items go to
        // the superclass.
        if (id == R.id.route) {
            MapNavigator.openMap(this, mapInfo);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
