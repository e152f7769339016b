/*
 * Builds the info window for a map marker. It inflates a layout, shows the marker title and
 * attaches a NavigationClickListener that holds the navigation choices for that marker. The button
 * is hidden when there are no navigation items. This adapter's context is shared with the
 * listeners, which use it to build the chooser dialog and to start the chosen intent.
 */
package app.map.infowindow;

import android.lbs.map.MapApi;
import android.lbs.map.MapMarker;
import map.navigation.NavigationIntents;
import map.ui.UiLayoutIds;
import map.ui.UiViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class MapInfoWindowAdapter implements MapApi.InfoWindowProvider {
    final Context context;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View buildInfoWindow(MapMarker marker) {
        // A marker with a null or empty title gets null instead of a custom window.
        if (!TextUtils.isEmpty(marker.getTitle())) {
            //从布局文件中加载 info window view
            View infoWindow = View.inflate(context, UiLayoutIds.lbs_ui_info_window, null);
            //显示 infoWindow 的 title
            ((TextView) infoWindow.findViewById(UiViewIds.title)).setText(marker.getTitle());
            List navigationItems = NavigationIntents.buildNavigationItems(
                    context,
                    marker,
                    "YOUR_MAP_KEY");
            TextView naviBtn = (TextView) infoWindow.findViewById(UiViewIds.navigation);
            // A null or empty item list hides the button, but the click listener is still attached
            // below.
            naviBtn.setVisibility((navigationItems != null && !navigationItems.isEmpty()) ?
                    View.VISIBLE : View.GONE);
            naviBtn.setOnClickListener(new NavigationClickListener(this, navigationItems));
            return infoWindow;
        }
        return null;
    }

}
