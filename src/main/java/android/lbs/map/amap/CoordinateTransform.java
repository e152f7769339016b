/*
 * Converts LatLng2 points into SDK LatLng values in AMap coordinates, using the SDK's
 * CoordinateConverter for every other coordinate type.
 */
package android.lbs.map.amap;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

import map.coord.CoordType;
import map.coord.LatLng2;

public class CoordinateTransform {

    //转换为高德坐标
    public static LatLng toAMapLatLng(Context context, LatLng2 latLng2) {
        // The point is already in AMap coordinates, so its values are copied without conversion.
        if(latLng2.getCoordType() == CoordType.AMAP) {
            return new LatLng(latLng2.getLatitude(), latLng2.getLongitude());
        } else {
            // Starts as GPS, so a type not matched by the switch is converted as if it were GPS.
            CoordinateConverter.CoordType aMapCoordType = CoordinateConverter.CoordType.GPS;
            switch (latLng2.getCoordType()) {
                case BAIDU:
                    aMapCoordType = CoordinateConverter.CoordType.BAIDU;
                    break;
                case GPS:
                    aMapCoordType = CoordinateConverter.CoordType.GPS;
                    break;
                case SOSOMAP:
                    aMapCoordType = CoordinateConverter.CoordType.SOSOMAP;
                    break;
                case ALIYUN:
                    aMapCoordType = CoordinateConverter.CoordType.ALIYUN;
                    break;
                case GOOGLE:
                    aMapCoordType = CoordinateConverter.CoordType.GOOGLE;
                    break;
                default:
                    break;
            }
            // A new converter is built on each call from the context, the source type and the
            // point; for example, a BAIDU point is converted from BAIDU into AMap coordinates.
            CoordinateConverter converter = new CoordinateConverter(context)
                    .from(aMapCoordType)
                    .coord(new LatLng(latLng2.getLatitude(), latLng2.getLongitude()));
            LatLng desLatLng = converter.convert();
            return desLatLng;
        }
    }
}
