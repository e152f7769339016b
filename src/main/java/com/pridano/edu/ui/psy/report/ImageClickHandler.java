/*
 * Click listener for one image holder that reports the holder's position to an ImageClickListener;
 * with no listener, clicks do nothing.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;

/**
 * 图片点击响应器。
 */
class ImageClickHandler implements View.OnClickListener {
    final FlowImageAdapter.ImageHolder imageHolder;
    /**
     * 回调。
     */
    final FlowImageAdapter.ImageClickListener callback;

    ImageClickHandler(FlowImageAdapter.ImageHolder holder, FlowImageAdapter.ImageClickListener callback) {
        this.imageHolder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (null != callback) {
            // The position is read at click time, so it follows later moves of the row; a holder
            // that is not laid out gives RecyclerView.NO_POSITION.
            callback.onImageClick(imageHolder.getLayoutPosition());
        }
    }
}
