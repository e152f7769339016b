/*
 * Handles clicks on the my-location button by recentring the map on the last fix and notifying the
 * caller's button listener.
 */
package android.lbs.map.amap;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

import map.coord.CoordType;
import map.coord.LatLng2;

class LocationButtonClickListener implements View.OnClickListener {

    final AMapProvider provider;

    LocationButtonClickListener(AMapProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        // Before the first fix arrives, a click does nothing.
        if(provider.myLocation != null) {
            // Jumps without animation to zoom 17, matching the constructor's starting zoom.
            provider.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(provider.myLocation, 17));
            if(provider.map != null && provider.map.getLocationButtonListener() != null) {
                provider.map.getLocationButtonListener().onLocationButtonClick(
                        new LatLng2(CoordType.AMAP, provider.myLocation.latitude,provider.myLocation.longitude));
            }
        }
    }
}
