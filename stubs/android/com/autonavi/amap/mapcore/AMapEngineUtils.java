// Stand-in for com.autonavi.amap.mapcore.AMapEngineUtils (AMap 3D map internals, not usable here):
// where the custom map logo files are kept.
package com.autonavi.amap.mapcore;

public final class AMapEngineUtils {
    public static String LOGO_CUSTOM_ICON_DAY_NAME = "icon_web_day.data";
    public static String LOGO_CUSTOM_ICON_NIGHT_NAME = "icon_web_night.data";

    private AMapEngineUtils() {
    }
}
