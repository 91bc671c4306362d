// Stand-in for com.autonavi.base.amap.api.mapcore.IAMapDelegate (AMap 3D map internals, not usable
// here): what the map's compass control asks of the map.
package com.autonavi.base.amap.api.mapcore;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.autonavi.base.ae.gmap.GLMapEngine;

public interface IAMapDelegate {
    boolean isMaploaded();

    CameraPosition getCameraPosition();

    void animateCamera(CameraUpdate update);

    GLMapEngine getGLMapEngine();

    float getCameraDegree(int engineId);

    float getMapAngle(int engineId);
}
