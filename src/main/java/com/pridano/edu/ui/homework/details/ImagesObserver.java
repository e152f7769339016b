package com.pridano.edu.ui.homework.details;

import android.support.v7.widget.RecyclerView;

/**
 * Rebuilds the images adapter's rows on a full data change: one UrlItem per URL, in order, each
 * holding the same list. For example, three URLs give three rows, and an empty list leaves none.
 */
class ImagesObserver extends RecyclerView.AdapterDataObserver {
    final ImagesAdapter adapter;

    ImagesObserver(ImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();

        if (!adapter.images.isEmpty()) {
            for (String image : adapter.images) {
                ImagesAdapter.UrlItem item = new ImagesAdapter.UrlItem(image, adapter.images);
                adapter.items.add(item);
            }
        }
    }
}
