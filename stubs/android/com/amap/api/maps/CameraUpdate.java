// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its map view needs Android-only native
// libraries and the served versions lack the privacy calls): a change of the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    public CameraPosition applyTo(CameraPosition from) {
        return change.apply(from);
    }
}
