package android.lbs.map;

import map.coord.LatLng2;

/**
 * Provider-neutral marker handle returned by addMarker and passed to info window providers.
 */
public interface MapMarker {
    void destroy();
    LatLng2 getPosition();
    String getTitle();
    void remove();
    void showInfoWindow();
}
