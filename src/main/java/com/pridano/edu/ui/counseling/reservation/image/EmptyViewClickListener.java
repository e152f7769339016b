/*
 * Click handler for the outer ImageHolder's empty view, which is shown when there are no photos;
 * it starts the camera through that holder's callback if set.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final ImageHolder imageHolder;

    EmptyViewClickListener(ImageHolder imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void onClick(View v) {
        if (imageHolder.callback != null) {
            imageHolder.callback.startCamera();
        }
    }
}
