/*
 * Map operations and callback types that callers use without touching the SDK directly; positions
 * travel as LatLng2 values that carry their coordinate type.
 */
package android.lbs.map;

import android.view.View;

import map.coord.LatLng2;

public interface MapApi {

    interface InfoWindowProvider {
        View buildInfoWindow(MapMarker mapMarker);
    }

    interface LocationButtonListener {
        void onLocationButtonClick(LatLng2 position);
    }

    interface LocationChangeListener {
        void onLocationChanged(LatLng2 position);
    }

    interface OnCameraChangeListener {
        void onCameraChange(LatLng2 position);
        void onCameraChangeFinish(LatLng2 position);
    }

    interface OnMapLoadedListener {
        void onMapLoaded();
    }

    interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    void setLocationButtonBackground(int drawable); //位置按钮背景图
    void setLocationStyle(int icon, int radiusFillColor); //位置样式

    void setInfoWindowAdapter(InfoWindowProvider infoWindowProvider);
    void setLocationChangeListener(LocationChangeListener locationChangeListener);

    /**
     * Returns a handle to the new marker; the icon is a drawable resource id.
     */
    MapMarker addMarker(LatLng2 latLng, String title, String snippet, int icon);

    /**
     * The callback is told when the camera animation finishes or is cancelled.
     */
    void animateCamera(LatLng2 latLng, long duration, CancelableCallback callback);
}
