/*
 * Click handler for one image. It sends the row's current layout position and the item's full URL
 * list to the holder's callback; when no callback is set, the tap is ignored.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final FlowImageAdapter.ImageHolder holder;
    final FlowImageAdapter.ImageItem item;

    ImageClickListener(FlowImageAdapter.ImageHolder holder, FlowImageAdapter.ImageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null) {
            holder.callback.onImageClicked(holder.getLayoutPosition(), item.images);
        }
    }
}
