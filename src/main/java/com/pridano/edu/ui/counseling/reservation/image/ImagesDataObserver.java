/*
 * Rebuilds ImagesAdapter.items from its uris whenever the adapter reports a full data change.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class ImagesDataObserver extends RecyclerView.AdapterDataObserver {
    final ImagesAdapter imagesAdapter;

    ImagesDataObserver(ImagesAdapter imagesAdapter) {
        this.imagesAdapter = imagesAdapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Example: 3 uris give 3 photo tiles plus an add tile; 4 or more give only photo tiles;
        // null or empty uris give a single empty tile.
        imagesAdapter.items.clear();
        if (ListUtil.isNotEmpty(imagesAdapter.uris)) {
            for (Uri uri : imagesAdapter.uris) {
                imagesAdapter.items.add(new ImagesAdapter.PhotoItem(uri, imagesAdapter.uris));
            }
            // The add tile appears only while there are fewer than 4 photos, one row of the
            // 4-column grid.
            if (imagesAdapter.uris.size() < 4) {
                imagesAdapter.items.add(new ImagesAdapter.AddImageItem());
            }
        } else {
            imagesAdapter.items.add(new ImagesAdapter.EmptyItem());
        }
    }
}
