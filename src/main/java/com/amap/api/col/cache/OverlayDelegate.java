/*
 * Declares the interface through which the map's overlay layer is configured, drawn and queried,
 * on top of the info-window actions it inherits. It offers boxed-value setters for drawing,
 * visibility and rendering flags, a Canvas draw call, camera-change and refresh hooks, and getters
 * for the projection, info-window state, position, view and watermark view.
 */
package com.amap.api.col.cache;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.autonavi.base.amap.api.mapcore.infowindow.IInfoWindowAction;

public interface OverlayDelegate extends IInfoWindowAction {

    void setInfoWindowAutoOverturn(Boolean isInfoWindowAutoOverturn);

    /**
     * Takes the width of the farthest marker and returns a scale factor.
     */
    float computeScale(int farthestMarkerWidth);

    void setVisible(boolean visible);

    boolean isActive();

    void refresh();

    void update();

    void setMajorVersion(Integer majorVersion);

    ProjectionDelegate getProjection();

    void setDrawing(Boolean isDrawing);

    void setPerspective(Integer perspective);

    View getView();

    void setOverlayDrawing(Boolean isDrawing);

    void setScreenCoordinate(Integer screenCoordinate);

    void setInfoWindowCallback(InfoWindowState.InfoWindowCallback markerDelegate);

    void setCounter(Integer counter);

    void setOverlayEnabled(Boolean isEnabled);

    void setReached(Boolean isReach);

    void drawCanvas(Canvas canvas);

    void setControlsVisible(Boolean visible);

    void setIndicatorVisible(Boolean isVisible);

    void setSize(Float size);

    void configure(String className, Boolean userHardwareAccelerated, Integer version);

    InfoWindowState getInfoWindowState();

    void setLayerVisible(Boolean isVisible);

    /**
     * Level and angle are always passed together in one call.
     */
    void updateLevel(Integer level, Float angle);

    void onCameraChanged(CameraPosition cameraPosition);

    void requestRefresh();

    void setKeepDown(Boolean isKeepDown);

    void clear();

    Point getPosition();

    WaterMarkerView getWaterMarkerView();
}
