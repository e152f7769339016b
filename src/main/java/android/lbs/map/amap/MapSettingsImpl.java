/*
 * Holds the SDK UI settings and a view for the MapSettings interface, which declares no methods.
 */
package android.lbs.map.amap;

import android.lbs.map.MapSettings;
import android.view.View;

import com.amap.api.maps.UiSettings;

class MapSettingsImpl implements MapSettings {
    private final UiSettings uiSettings;
    private final View view;

    public MapSettingsImpl(UiSettings uiSettings, final View view) {
        this.uiSettings = uiSettings;
        this.view = view;
    }

}
