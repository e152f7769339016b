/*
 * Rebuilds FlowImageAdapter's items from its images on each full data change.
 */
package com.pridano.edu.ui.counseling.review;

import android.edu.business.domain.Image;
import android.support.v7.widget.RecyclerView;

class ImageDataObserver extends RecyclerView.AdapterDataObserver {

    final FlowImageAdapter adapter;

    ImageDataObserver(FlowImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // The list is cleared first so that repeated notifications do not add duplicates. Null
        // images are skipped, so items can be shorter than images, and every item gets the same
        // imageUrls list.
        adapter.items.clear();
        for (Image image : adapter.images) {
            if (image != null) {
                adapter.items.add(new FlowImageAdapter.ImageItem(image, adapter.imageUrls));
            }
        }
    }
}
