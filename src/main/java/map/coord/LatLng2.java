/*
 * Holds an immutable latitude/longitude pair tagged with a CoordType and converts it toward the
 * GCJ-02 form that this class tags as SOSOMAP. toSosoCoord is the entry point: Baidu points first
 * pass through baiduToGcj, then needsCoordConversion decides from the type and a Locale whether
 * the offsets from transformLat and transformLng are added. Each conversion returns a new instance
 * tagged SOSOMAP, while a point that needs no change comes back as the same object. equals and
 * hashCode agree on the type plus the two doubles compared bit-for-bit.
 */
package map.coord;

import android.text.TextUtils;

import java.util.Locale;

/*
 * 不同坐标系之间的转换
 * */
public class LatLng2 {
    private final CoordType coordType;
    private final double latitude;
    private final double longitude;

    public LatLng2(CoordType coordType, double latitude, double longitude) {
        this.coordType = coordType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Latitude offset polynomial. x and y are the longitude and latitude minus 105 and 35, so a
     * point at latitude 39.9, longitude 116.4 enters as x=11.4, y=4.9; the result is not yet in
     * degrees until toSosoCoord rescales it.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0d + (2.0d * x) + (3.0d * y) + (0.2d * y * y) + (0.1d * x * y) + (0.2d * Math.sqrt(Math.abs(x)));
        ret += (2.0d * (20.0d * Math.sin(6.0d * x * 3.141592653589793d) + 20.0d * Math.sin(2.0d * x * 3.141592653589793d))) / 3.0d;
        ret += (2.0d * (20.0d * Math.sin(3.141592653589793d * y) + 40.0d * Math.sin((y / 3.0d) * 3.141592653589793d))) / 3.0d;
        return ret + ((2.0d * (160.0d * Math.sin((y / 12.0d) * 3.141592653589793d) + 320.0d * Math.sin((y * 3.141592653589793d) / 30.0d))) / 3.0d);
    }

    /**
     * Longitude counterpart of transformLat, fed the same shifted x and y.
     */
    public static double transformLng(double x, double y) {
        double ret = 300.0d + x + (2.0d * y) + (0.1d * x * x) + (0.1d * x * y) + (0.1d * Math.sqrt(Math.abs(x)));
        ret += (2.0d * (20.0d * Math.sin(6.0d * x * 3.141592653589793d) + 20.0d * Math.sin(2.0d * x * 3.141592653589793d))) / 3.0d;
        ret += (2.0d * (20.0d * Math.sin(x * 3.141592653589793d) + 40.0d * Math.sin((x / 3.0d) * 3.141592653589793d))) / 3.0d;
        return ret + ((2.0d * (150.0d * Math.sin((x / 12.0d) * 3.141592653589793d) + 300.0d * Math.sin((x / 30.0d) * 3.141592653589793d))) / 3.0d);
    }

    /**
     * GPS needs conversion under any locale, and only then may locale be null, since the next
     * check calls locale.getLanguage(). If language and country both match
     * Locale.SIMPLIFIED_CHINESE, no other type converts; elsewhere only AMAP and GOOGLE do.
     * Example: AMAP under Locale.US gives true and under zh_CN false, while BAIDU and SOSOMAP give
     * false in both.
     */
    public boolean needsCoordConversion(Locale locale) {
        if (coordType == CoordType.GPS) {
            return true;
        }
        if (TextUtils.equals(Locale.SIMPLIFIED_CHINESE.getLanguage(), locale.getLanguage())
                && TextUtils.equals(Locale.SIMPLIFIED_CHINESE.getCountry(), locale.getCountry())) {
            return false;
        }
        return coordType == CoordType.AMAP || coordType == CoordType.GOOGLE;
    }

    /*
     * 转换为GCJ-02坐标系（SOSOMAP）
     *
     * */
    public LatLng2 toSosoCoord(Locale locale) {
        // Baidu input recurses only once: baiduToGcj yields a SOSOMAP point, needsCoordConversion
        // is false for SOSOMAP in every locale, so the inner call returns that point.
        if (this.isBaidu()) {
            //百度地图
            return this.baiduToGcj().toSosoCoord(locale);
        } else {
            if (needsCoordConversion(locale)) {
                //GPS坐标，或非简体中文环境下的高德/Google坐标
                double dlat = transformLat(longitude - 105, latitude - 35);
                double dlng = transformLng(longitude - 105, latitude - 35);
                double radLat = latitude / 180 * Math.PI;
                double magic = Math.sin(radLat);

                // magic becomes 1 - k·sin²(lat); it and its square root scale both offsets by
                // latitude in the two lines after the root.
                magic = 1 - 0.00669342162296594323 * magic * magic;
                double sqrtMagic = Math.sqrt(magic);

                // Turns the longitude offset into degrees by dividing by a radius term times
                // cos(lat), so the same raw offset gives a larger shift as cos(lat) shrinks.
                dlng = (dlng * 180.0f) / ((6378245 / sqrtMagic * Math.cos(radLat)) * Math.PI);
                dlat = (dlat * 180.0f) / (6.335552717000426E06 / (magic * sqrtMagic) * Math.PI);

                double sosoLat = latitude + dlat;
                double sosoLng = longitude + dlng;
                // The receiver is never modified because every field is final; callers get a
                // separate instance.
                return new LatLng2(CoordType.SOSOMAP, sosoLat, sosoLng);
            } else {
                //无需转换
                return this;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LatLng2.class != o.getClass()) return false;

        LatLng2 latLng2 = (LatLng2) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // the doubleToLongBits values that hashCode mixes in.
        if (Double.compare(latLng2.latitude, latitude) != 0) return false;
        if (Double.compare(latLng2.longitude, longitude) != 0) return false;
        return coordType == latLng2.coordType;

    }

    /**
     * @return 获取当前LatLng的坐标系类型
     */
    public CoordType getCoordType() {
        return coordType;
    }

    /**
     * @return 获取当前LatLng的纬度数值
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return 获取当前LatLng的经度数值
     */
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int hashCode() {
        // Multiplier-31 combination; each double is folded from 64 to 32 bits by XOR of its
        // halves, and coordType must be non-null here.
        int result = coordType.hashCode();
        long temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "LBSLatLng{" +
                "coordType=" + coordType +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    /**
     * @return 当前地图坐标系类型是否为百度地图
     */
    public boolean isBaidu() {
        return coordType == CoordType.BAIDU;
    }

    /*
     * 百度地图坐标(bd09ll)转 GCJ-02坐标
     * 非百度坐标原样返回
     *
     * */
    public LatLng2 baiduToGcj() {
        // Non-Baidu points come back unchanged, so callers can apply this to a point of any type.
        if (coordType != CoordType.BAIDU) {
            return this;
        }

        double X_PI = 3.14159265358979324 * 3000.0 / 180.0;
        // Removes the fixed 0.0065 and 0.006 shifts, then treats the point as polar: radius z and
        // angle theta each lose a small periodic correction scaled by X_PI before turning back
        // into x and y.
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        x = z * Math.cos(theta);
        y = z * Math.sin(theta);
        // Argument order is latitude y then longitude x; the result is tagged SOSOMAP.
        return new LatLng2(CoordType.SOSOMAP, y, x);
    }
}
