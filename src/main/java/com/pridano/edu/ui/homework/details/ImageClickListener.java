package com.pridano.edu.ui.homework.details;

import android.view.View;

/**
 * Opens the photo viewer when an image is tapped, passing the tapped position and the full URL
 * list.
 */
class ImageClickListener implements View.OnClickListener {
    final ImagesAdapter.ImageHolder holder;
    final HomeworkDetailsAdapter.PhotoClickListener photoListener;
    final ImagesAdapter.UrlItem item;

    ImageClickListener(ImagesAdapter.ImageHolder holder, HomeworkDetailsAdapter.PhotoClickListener photoListener, ImagesAdapter.UrlItem item) {
        this.holder = holder;
        this.photoListener = photoListener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows the holder's current place. It is
        // NO_POSITION (-1) while an update is pending.
        int photoPosition = holder.getAdapterPosition();
        photoListener.onPhotoClick(photoPosition, item.images);
    }
}
