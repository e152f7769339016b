/*
 * Wraps an SDK marker behind MapMarker and passes each call straight to the SDK marker.
 */
package android.lbs.map.amap;

import android.content.Context;
import android.lbs.map.MapMarker;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import map.coord.CoordType;
import map.coord.LatLng2;

class MarkerImpl implements MapMarker {
    private final Context context;
    private final Marker marker;

    public MarkerImpl(Context context, Marker marker) {
        this.context = context;
        this.marker = marker;
    }

    @Override
    public void destroy() {
        marker.destroy();
    }

    @Override
    public LatLng2 getPosition() {
        LatLng latLng = marker.getPosition();
        // The SDK position is already in AMap coordinates, so it is tagged AMAP without
        // conversion; a null SDK position yields null instead of a LatLng2.
        return latLng != null ? new LatLng2(CoordType.AMAP, latLng.latitude, latLng.longitude) : null;
    }

    @Override
    public String getTitle() {
        return marker.getTitle();
    }

    @Override
    public void remove() {
        marker.remove();
    }

    @Override
    public void showInfoWindow() {
        marker.showInfoWindow();
    }
}
