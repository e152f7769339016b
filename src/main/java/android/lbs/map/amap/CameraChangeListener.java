/*
 * Relays SDK camera events to the caller's camera listener as AMAP-typed LatLng2 values. When a
 * move ends, it also records the camera target and updates the my-location button.
 */
package android.lbs.map.amap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

import map.coord.CoordType;
import map.coord.LatLng2;

class CameraChangeListener implements AMap.OnCameraChangeListener {

    final AMapProvider provider;

    CameraChangeListener(AMapProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (provider.map != null && provider.map.getCameraListener() != null) {
            provider.map.getCameraListener().onCameraChange(
                    new LatLng2(CoordType.AMAP, cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stored so MyLocationChangeListener can compare later fixes against where the camera
        // stopped.
        provider.cameraTarget = cameraPosition.target;
        if (provider.locationButton != null) {
            // Enabled while there is no fix yet or the camera rests elsewhere; disabled once the
            // camera sits on the user's position to four decimals.
            provider.locationButton.setEnabled(provider.myLocation == null
                    || !AMapProvider.isSameLocation(provider.myLocation, provider.cameraTarget));
        }
        if (provider.map != null && provider.map.getCameraListener() != null) {
            provider.map.getCameraListener().onCameraChangeFinish(
                    new LatLng2(CoordType.AMAP, cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
    }
}
