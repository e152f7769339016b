/*
 * Keeps at most one marker on an LBSMapView's map. The constructor applies the current-location
 * icon and fill color, the location-button background and an info-window adapter once. showMarker
 * removes and destroys any earlier marker before adding the new one, moving the camera to it and
 * optionally opening its info window; destroy releases the current marker and setListener forwards
 * location changes to the caller.
 */
package map.ui;

import android.content.Context;
import android.lbs.map.LBSMapView;
import android.lbs.map.MapApi;
import android.lbs.map.MapMarker;

import map.coord.LatLng2;
import app.map.infowindow.MapInfoWindowAdapter;

public class MarkerController {

    private  final Context context;
    private  final LBSMapView mapView;
    private MapMarker marker;

    public MarkerController(Context context, LBSMapView mapView){
        this.context = context;
        this.mapView = mapView;
        setup();
    }

    /**
     * Removal and destruction both run before the field is cleared, so a repeat call returns at
     * once.
     */
    private void removeMarker() {
        if (marker == null) return;
        marker.remove();
        marker.destroy();
        marker = null;
    }

    private void setup() {
        mapView.getMap().setLocationStyle(UiDrawableIds.lbs_ui_icon_current_location,
                context.getResources().getColor( UiColorIds.lbs_ui_radius_fill_color));

        mapView.getMap().setLocationButtonBackground(UiDrawableIds.lbs_ui_icon_positioning_selector);

        mapView.getMap().setInfoWindowAdapter(new MapInfoWindowAdapter(context));
    }

    public void setListener(MapApi.LocationChangeListener listener){
        mapView.getMap().setLocationChangeListener(listener);
    }

    public void destroy() {
        removeMarker();
    }

    public void showMarker(LatLng2 latLng, String address, String title, boolean show){
        removeMarker();

        marker = mapView.getMap().addMarker(
                latLng,
                address,
                title,
                UiDrawableIds.lbs_ui_icon_position_address);

        mapView.getMap().animateCamera(latLng, 300L, null);
        if (show) marker.showInfoWindow();
    }

}
