/*
 * Handles a tap on a navigation dialog entry by starting the intent of the NavigationItem at the
 * tapped index, using the item list and context held by the owning NavigationClickListener.
 */
package app.map.infowindow;

import map.navigation.NavigationItem;

import android.content.DialogInterface;

class DialogItemClickListener implements DialogInterface.OnClickListener {
    final NavigationClickListener clickListener;

    DialogItemClickListener(NavigationClickListener l) {
        clickListener = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index matches the item order because the dialog titles were built from this same
        // list in order.
        NavigationItem navigationItem = (NavigationItem) clickListener.items.get(which);
        clickListener.adapter.context.startActivity(navigationItem.getIntent());
    }
}
