/*
 * Lets a MapApi info window provider supply the SDK's info window views by wrapping each SDK
 * marker in a MarkerImpl.
 */
package android.lbs.map.amap;

import android.lbs.map.MapApi;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class InfoWindowAdapterImpl implements AMap.InfoWindowAdapter {
    final AMapDelegate delegate;
    final MapApi.InfoWindowProvider adapter;

    InfoWindowAdapterImpl(AMapDelegate delegate, MapApi.InfoWindowProvider adapter) {
        this.delegate = delegate;
        this.adapter = adapter;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // Both SDK hooks return the same provider-built view, and each call wraps the marker in a
        // new MarkerImpl.
        return adapter.buildInfoWindow(new MarkerImpl(delegate.context, marker));
    }

    @Override
    public View getInfoWindow(Marker marker) {

        return adapter.buildInfoWindow(new MarkerImpl(delegate.context, marker));
    }
}
