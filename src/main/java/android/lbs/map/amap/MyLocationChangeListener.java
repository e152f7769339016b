/*
 * Receives device location fixes from the SDK and stores each one on the provider. It centres the
 * camera on the first fix and keeps the my-location button state and the caller's listener up to
 * date.
 */
package android.lbs.map.amap;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import map.coord.CoordType;
import map.coord.LatLng2;

class MyLocationChangeListener implements AMap.OnMyLocationChangeListener {

    final AMapProvider provider;

    MyLocationChangeListener(AMapProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Read before the field is overwritten, so only the very first fix moves the camera; later
        // fixes leave the camera where the user put it.
        boolean firstLocation = provider.myLocation == null;
        provider.myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        if(firstLocation) {
            provider.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(provider.myLocation, 17));
        }
        // The button is disabled only when the camera has already stopped on this position.
        if(provider.locationButton != null) {
            // 当前位置与地图位置，只取到小数点后4位进行比较
            provider.locationButton.setEnabled(!(provider.cameraTarget != null && AMapProvider.isSameLocation(provider.cameraTarget, provider.myLocation)));
        }
        if(provider.map != null && provider.map.getLocationChangeListener() != null) {
            provider.map.getLocationChangeListener().onLocationChanged(
                    new LatLng2(CoordType.AMAP, provider.myLocation.latitude, provider.myLocation.longitude));
        }
    }
}
