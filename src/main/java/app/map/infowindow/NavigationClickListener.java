/*
 * Shows a dialog listing the navigation item titles and hands the user's pick to
 * DialogItemClickListener, which reads this listener's items and adapter fields.
 */
package app.map.infowindow;

import map.navigation.NavigationItem;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

class NavigationClickListener implements View.OnClickListener {
    final MapInfoWindowAdapter adapter;
    final List items;

    NavigationClickListener(MapInfoWindowAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // With a null item list the click does nothing.
        if (items != null) {
            // Titles are copied in list order, so dialog position i maps back to item i.
            CharSequence[] titles = new CharSequence[items.size()];
            for (int i = 0; i < items.size(); i++) {
                titles[i] = ((NavigationItem) items.get(i)).getTitle();
            }
            new AlertDialog.Builder(adapter.context)
                    .setItems(titles, new DialogItemClickListener(this))
                    .show();
        }
    }
}
