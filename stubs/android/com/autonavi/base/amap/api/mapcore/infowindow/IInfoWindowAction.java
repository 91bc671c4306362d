// Stand-in for com.autonavi.base.amap.api.mapcore.infowindow.IInfoWindowAction (AMap 3D map
// internals, not usable here): the base of the map's overlay delegate; nothing calls its members.
package com.autonavi.base.amap.api.mapcore.infowindow;

public interface IInfoWindowAction {
}
