package com.amap.api.col.cache;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;

/**
 * Camera moves built by the map's own controls.
 */
public final class CameraUpdates {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return CameraUpdateFactory.newCameraPosition(position);
    }
}
