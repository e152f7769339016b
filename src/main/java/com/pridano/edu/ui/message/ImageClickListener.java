/*
 * Click handler for one image cell. It reports the holder's current adapter position and the
 * item's full image list to the message item listener.
 */
package com.pridano.edu.ui.message;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

	final MessageItemListener callback;
	final ImagesAdapter.ImageItem item;
	final ImagesAdapter.ImageHolder holder;

	@Override
	public void onClick(View view) {
		// The position is read at click time, so it reflects moves since binding; RecyclerView
		// returns NO_POSITION (-1) for a holder that is no longer bound.
		callback.onImageClick(holder.getAdapterPosition(), item.images);
	}

	ImageClickListener(ImagesAdapter.ImageHolder holder, MessageItemListener callback, ImagesAdapter.ImageItem item) {
		this.holder = holder;
		this.callback = callback;
		this.item = item;
	}
}
