/*
 * Forwards the SDK's map-loaded event to the caller's listener, if one is set.
 */
package android.lbs.map.amap;

import com.amap.api.maps.AMap;

class MapLoadedListener implements AMap.OnMapLoadedListener{

    final AMapProvider provider;

    MapLoadedListener(AMapProvider provider){
        this.provider = provider;
    }

    @Override
    public void onMapLoaded() {
        // Guards against an unassigned map field and against an absent listener.
        if(provider.map != null && provider.map.getMapLoadedListener() != null){
            provider.map.getMapLoadedListener().onMapLoaded();
        }
    }
}
