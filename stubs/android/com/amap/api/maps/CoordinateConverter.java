// Stand-in for the AMap 3D map SDK's CoordinateConverter (see MapsInitializer.java): converts
// through the served location SDK's converter (com.amap.api.location.CoordinateConverter).
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {

    public enum CoordType { GPS }

    public final com.amap.api.location.CoordinateConverter converter;
    public LatLng source;

    public CoordinateConverter(Context context) {
        converter = new com.amap.api.location.CoordinateConverter(context);
    }

    public CoordinateConverter from(CoordType type) {
        converter.from(com.amap.api.location.CoordinateConverter.CoordType.valueOf(type.name()));
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    /**
     * The converted point, or null when there is no point or it cannot be converted.
     */
    public LatLng convert() {
        try {
            DPoint p = converter.coord(new DPoint(source.latitude, source.longitude)).convert();
            return new LatLng(p.getLatitude(), p.getLongitude());
        } catch (Exception e) {
            return null;
        }
    }
}
