/*
 * Keeps the images adapter's item list in step with its image list. On each full change it
 * rebuilds the items as one ImageItem per string, and every item holds the whole list.
 */
package com.pridano.edu.ui.message;

import android.support.v7.widget.RecyclerView;

import java.util.Iterator;

class ImagesDataObserver extends RecyclerView.AdapterDataObserver {

	final ImagesAdapter adapter;

	@Override
	public void onChanged() {
		super.onChanged();
		// Because the items are cleared first, an empty image list leaves no items.
		adapter.items.clear();
		if (!adapter.images.isEmpty()) {
			Iterator iterator = adapter.images.iterator();
			while (iterator.hasNext()) {
				adapter.items.add(new ImagesAdapter.ImageItem((String) iterator.next(), adapter.images));
			}
		}
	}

	ImagesDataObserver(ImagesAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
