/*
 * Click handler for the empty-state tile inside the photo grid; it starts the camera through the
 * EmptyHolder's callback when one is present.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;

class EmptyHolderClickListener implements View.OnClickListener {
    final ImagesAdapter.EmptyHolder emptyHolder;

    EmptyHolderClickListener(ImagesAdapter.EmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
    }

    @Override
    public void onClick(View v) {
        if (emptyHolder.callback != null) {
            emptyHolder.callback.startCamera();
        }
    }
}
