/*
 * Reacts to map location updates by placing a marker, labelled with the title, at the fixed
 * coordinates given at construction and tagged as AMAP coordinates; the device position passed in
 * is ignored.
 */
package com.pridano.edu.ui.lbs;

import android.lbs.map.MapApi;

import map.coord.CoordType;
import map.coord.LatLng2;

class LBSLocateListener implements MapApi.LocationChangeListener {

    final LBSConsultFragment fragment;
    final double latitude;
    final double longitude;
    final String title;

    LBSLocateListener (LBSConsultFragment fragment, double latitude, double longitude, String title) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
    }

    @Override
    public void onLocationChanged (LatLng2 myLocation) {
        // compareAndSet lets only the first update through.
        if (fragment.locateOnce.compareAndSet(false, true)) {
            fragment.presenter.showMarker(new LatLng2(CoordType.AMAP, latitude, longitude), title, "", true);
        }
    }
}
