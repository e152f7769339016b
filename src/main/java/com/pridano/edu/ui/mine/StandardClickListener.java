/*
 * Passes the tapped collection's url to the collection callback, which CollectionLinkListener
 * opens through the app router. Without a callback the tap does nothing.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.Collection;
import android.view.View;

class StandardClickListener implements View.OnClickListener {
    final MineCollectionAdapter.StandardHolder holder;
    final MineCollectionAdapter.CollectionCallback listener;
    final Collection collection;

    StandardClickListener(MineCollectionAdapter.StandardHolder holder, MineCollectionAdapter.CollectionCallback callback, Collection collection) {
        this.holder = holder;
        this.listener = callback;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Reads collection.url at click time, so the collection given at construction must be
            // non-null.
            listener.onCollectionClick(collection.url);
        }
    }
}
