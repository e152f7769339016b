/*
 * Click handler for a photo's close button; it asks the callback to remove the image at the
 * holder's adapter position, which is read at click time.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;

class ImageCloseClickListener implements View.OnClickListener {
    final ImagesAdapter.ImageHolder imageHolder;

    ImageCloseClickListener(ImagesAdapter.ImageHolder imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void onClick(View v) {
        if (imageHolder.callback != null) {
            imageHolder.callback.removeImage(imageHolder.getAdapterPosition());
        }
    }
}
