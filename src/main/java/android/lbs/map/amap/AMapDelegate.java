/*
 * AMap SDK implementation of MapApi, built by AMapProvider around the SDK map and the my-location
 * button. Each call is translated into SDK calls: LatLng2 positions are converted by
 * CoordinateTransform, and SDK objects are wrapped in MarkerImpl or CancelableCallbackImpl. The
 * listener fields are stored here and read through package-level getters by the SDK listener
 * classes, which forward SDK events to them.
 */
package android.lbs.map.amap;

import android.content.Context;
import android.lbs.map.MapApi;
import android.lbs.map.MapMarker;
import android.lbs.map.MapSettings;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import map.resources.MapDimenIds;
import map.coord.LatLng2;

class AMapDelegate implements MapApi {

    /**
     * Package-visible so InfoWindowAdapterImpl can build MarkerImpl wrappers with the same
     * context.
     */
    final Context context;
    private final AMap map;
    private final ImageView locationButton;
    private final MapSettings settings;

    /**
     * Caller listeners, each of which may be null; the SDK listener classes check for null before
     * calling them.
     */
    private LocationChangeListener locationChangeListener;
    private LocationButtonListener locationButtonListener;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener mapLoadedListener;

    LocationButtonListener getLocationButtonListener() {
        return locationButtonListener;
    }
    LocationChangeListener getLocationChangeListener() {
        return locationChangeListener;
    }

    OnCameraChangeListener getCameraListener() {
        return cameraListener;
    }

    OnMapLoadedListener getMapLoadedListener(){
        return mapLoadedListener;
    }

    public AMapDelegate(Context context, AMap map, ImageView locationButton) {
        this.context = context;
        this.map = map;
        this.locationButton = locationButton;
        this.settings = new MapSettingsImpl(map.getUiSettings(), locationButton);
    }

    @Override
    public void setLocationButtonBackground(int bgRes) {
        locationButton.setBackgroundResource(bgRes);
    }

    @Override
    public void setLocationStyle(int icon, int radiusFillColor) {

        // A zero stroke color (fully transparent) and zero width leave the accuracy circle with no
        // visible outline.
        setMyLocationStyle(icon, radiusFillColor, 0, 0);

    }

    public void setMyLocationEnabled(boolean enabled){
        map.setMyLocationEnabled(enabled);
    }
    /**
     * Builds a fresh style object on every call and replaces the map's current one; the icon is a
     * drawable resource id.
     */
    public void setMyLocationStyle(int iconResId,
                                    int radiusFillColor,
                                    int strokeColor,
                                    float strokeWidth){
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(iconResId));
        myLocationStyle.radiusFillColor(radiusFillColor);
        myLocationStyle.strokeColor(strokeColor);
        myLocationStyle.strokeWidth(strokeWidth);
        map.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowProvider infoWindowProvider) {
        // A null provider clears the adapter instead of being wrapped, so no wrapper holding a
        // null provider is ever installed.
        if(infoWindowProvider != null) {
            map.setInfoWindowAdapter(new InfoWindowAdapterImpl(this, infoWindowProvider));
        } else {
            map.setInfoWindowAdapter(null);
        }

    }

    @Override
    public void setLocationChangeListener(LocationChangeListener locationChangeListener) {
        this.locationChangeListener = locationChangeListener;
    }

    @Override
    public MapMarker addMarker(LatLng2 latLng, String title, String snippet, int icon) {

        // 设置将float dip px 转换成int px
        int offsetX = context.getResources().getDimensionPixelSize(MapDimenIds.lbs_infowindow_offset_x);
        int offsetY = context.getResources().getDimensionPixelSize(MapDimenIds.lbs_infowindow_offset_y);

        // The position is first converted into AMap coordinates, so a LatLng2 of any supported
        // type lands in the right place.
        Marker marker = map.addMarker(new MarkerOptions()
                .position(CoordinateTransform.toAMapLatLng(context, latLng))
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .setInfoWindowOffset(offsetX, offsetY)
                .title(title)
                .snippet(snippet));
        return new MarkerImpl(context,marker);
    }

    @Override
    public void animateCamera(LatLng2 latLng, long duration, CancelableCallback callback) {
        // The callback is always wrapped, and the wrapper skips a null callback, so callers may
        // pass null.
        map.animateCamera(CameraUpdateFactory.newLatLng(CoordinateTransform.toAMapLatLng(context, latLng)), duration, new CancelableCallbackImpl(this, callback));
    }
}
