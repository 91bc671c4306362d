/*
 * Converts coordinates among WGS-84 (GPS), GCJ-02 and BD-09. WGS-84 to GCJ-02 adds an offset built
 * from polynomial and sine terms of the point relative to (105, 35), then scales it to degrees
 * with the ellipsoid constants. Points outside the China bounding box pass through unchanged.
 * BD-09 conversions rotate and scale a GCJ-02 point, the remaining directions are composed from
 * these, and the Point2 overloads delegate to the lat/lng versions. Every conversion returns a new
 * Point2 and keeps no state beyond the public static constants.
 */
package app.location;

public class CoordinateUtils {

    // 经纬度坐标点
    public static class Point2 {

        public Point2() {
        }

        public double lng;  // 经度
        public double lat;   // 纬度

        /**
         * Parameter order is latitude then longitude, matching the conversion methods but not the
         * (lng, lat) order of the delta helpers.
         */
        public Point2(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    // 中国边界
    public static double maxLongitude = 137.8347;
    /**
     * Together with maxLongitude, these bounds form the rectangle that outOfChina checks. They are
     * non-final, so changing them changes which points wgs84ToGcj02 shifts.
     */
    public static double minLongitude = 72.004;
    public static double maxLatitude = 55.8271;
    public static double minLatitude = 0.8293;

    // 椭球参数
    public static double eccentricitySquared = 0.00669342162296594323;
    public static double semiMajorAxis = 6378245;

    // 转换公式：百度BD-09 → 火星坐标系 高德、腾讯
    public static Point2 bd09ToGcj02(double lat, double lng) {
        Point2 point = new Point2();
        // Subtracts the fixed BD-09 shift, then corrects the radius and angle by small sine and
        // cosine terms. gcj02ToBd09 applies the same terms with opposite signs before adding the
        // shift.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        point.lng = z * Math.cos(theta);
        point.lat = z * Math.sin(theta);
        return point;
    }

    public static final double transformLat(double lng, double lat) {
        // Base polynomial of the latitude offset, taking inputs already shifted by (105, 35). For
        // the point (116.4, 39.9) the inputs are (11.4, 4.9), and this returns about -51.44 before
        // the sine terms are added.
        double transformLatValue = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        return transformLatValue;
    }

    public static final double transformLng(double lng, double lat) {
        double transformLngValue = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        return transformLngValue;
    }

    // 工具方法（拆分用）
    public static boolean outOfChina(double lat, double lng) {
        // Returns true when either coordinate leaves the bounding box. For London, at (51.5,
        // -0.12), the longitude is below 72.004, so the point is outside and wgs84ToGcj02 returns
        // it unchanged.
        return lng < minLongitude || lng > maxLongitude || lat < minLatitude || lat > maxLatitude;
    }

    // 参数为相对 (105, 35) 的偏移量
    public static double latDelta(double lng, double lat) {
        // Sums the base polynomial and three sine series over the offsets. The second and third
        // series here take the latitude offset.
        return transformLat(lng, lat) +
                waveX(lng, lat) +
                waveY(lng, lat) +
                waveYLarge(lng, lat);
    }

    public static double lngDelta(double lng, double lat) {
        // Same structure as latDelta but built on the longitude polynomial, and its second and
        // third series take the longitude offset.
        return transformLng(lng, lat) +
                waveXAlt(lng, lat) +
                waveYAlt(lng, lat) +
                waveYLargeAlt(lng, lat);
    }

    public static final double waveX(double lng, double lat) {
        return (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
    }

    public static final double waveY(double lng, double lat) {
        return (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
    }

    public static final double waveYLarge(double lng, double lat) {
        return (160.0 * Math.sin(lat / 12.0 * Math.PI) + 320.0 * Math.sin(lat * Math.PI / 30.0)) * 2.0 / 3.0;
    }

    public static final double waveXAlt(double lng, double lat) {
        return (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
    }

    public static final double waveYAlt(double lng, double lat) {
        return (20.0 * Math.sin(lng * Math.PI) + 40.0 * Math.sin(lng / 3.0 * Math.PI)) * 2.0 / 3.0;
    }

    public static final double waveYLargeAlt(double lng, double lat) {
        return (150.0 * Math.sin(lng / 12.0 * Math.PI) + 300.0 * Math.sin(lng / 30.0 * Math.PI)) * 2.0 / 3.0;
    }


    // 火星坐标系 GCJ-02 转 百度坐标系 BD-09
    public static Point2 gcj02ToBd09(double lat, double lng) {
        Point2 point = new Point2();
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000.0 / 180.0);
        point.lng = z * Math.cos(theta) + 0.0065;
        point.lat = z * Math.sin(theta) + 0.006;
        return point;
    }

    // WGS84 坐标系 GPS 转 火星坐标系 GCJ-02，中国范围外原样返回
    public static Point2 wgs84ToGcj02(double lat, double lng) {
        Point2 point = new Point2();
        if (outOfChina(lat, lng)) {
            point.lat = lat;
            point.lng = lng;
            return point;
        }

        // Both deltas are computed from the same offsets from (105, 35). They stay in the series'
        // own units until they are scaled to degrees below.
        double dLat = latDelta(lng - 105.0, lat - 35.0);
        double dLng = lngDelta(lng - 105.0, lat - 35.0);

        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic is 1 - e² sin²(lat). Its powers give the meridian and prime-vertical radii of
        // curvature that turn the offsets into degrees.
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        // dLat is divided by a(1-e²)/magic^1.5 times π/180, the length of one degree along the
        // meridian, which makes it degrees of latitude. dLng uses the parallel's radius,
        // a/sqrt(magic)·cos(lat), in the same way.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);

        point.lat = lat + dLat;
        point.lng = lng + dLng;

        return point;
    }

    public static Point2 wgs84ToBd09(Point2 wgsPoint) {
        // BD-09 is reached only through GCJ-02. gcj02ToBd09 has no bounds check, so points outside
        // China still receive the BD-09 shift.
        Point2 gcjPoint = wgs84ToGcj02(wgsPoint.lat, wgsPoint.lng);
        return gcj02ToBd09(gcjPoint.lat, gcjPoint.lng);
    }

    public static Point2 gcj02ToWgs84(double lat, double lng) {
        // Inverts by computing the forward offset at the given point and subtracting it. The
        // offset is taken at the GCJ-02 point instead of the unknown WGS-84 one, so the result
        // carries the offset's change over that short distance. Outside China the offset is zero
        // and the point comes back unchanged.
        Point2 point = wgs84ToGcj02(lat, lng);
        double dlat = point.lat - lat;
        double dlng = point.lng - lng;
        //  从火星坐标系转为 WGS84坐标系 GPS
        Point2 wgs84Point = new Point2();
        wgs84Point.lat = lat - dlat;
        wgs84Point.lng = lng - dlng;
        return wgs84Point;
    }

    // 快速转换工具（Point2 对象直接用）
    public static Point2 wgs84ToGcj02(Point2 point) {
        return wgs84ToGcj02(point.lat, point.lng);
    }


    public static Point2 gcj02ToWgs84(Point2 point) {
        return gcj02ToWgs84(point.lat, point.lng);
    }

    public static Point2 bd09ToGcj02(Point2 point) {
        return bd09ToGcj02(point.lat, point.lng);
    }

    public static Point2 bd09ToWgs84(Point2 point) {
        // Chains BD-09 to GCJ-02 to WGS-84, so the result carries the one-step inverse of
        // gcj02ToWgs84.
        Point2 gcj = bd09ToGcj02(point);
        return gcj02ToWgs84(gcj.lat, gcj.lng);
    }

    public static Point2 gcj02ToBd09(Point2 point) {
        return gcj02ToBd09(point.lat, point.lng);
    }

}
