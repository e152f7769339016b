/*
 * Click handler for the add-image tile in the photo grid; it asks the AddImageHolder's callback to
 * start the camera and does nothing when no callback was set.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {
    final ImagesAdapter.AddImageHolder addImageHolder;

    AddImageClickListener(ImagesAdapter.AddImageHolder addImageHolder) {
        this.addImageHolder = addImageHolder;
    }

    @Override
    public void onClick(View v) {
        if (addImageHolder.callback!= null) {
            addImageHolder.callback.startCamera();
        }
    }
}
