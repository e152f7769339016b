/*
 * Turns a click at an image position into one onUrlsChanged call on the adapter's callback,
 * passing that position along with the adapter's imageUrls; with no callback set, the click is
 * dropped.
 */
package com.pridano.edu.ui.psy.report;

/**
 * 把图片点击转给适配器的回调。
 */
class ImageClickForwarder implements FlowImageAdapter.ImageClickListener {
    /**
     * 适配器。
     */
    final FlowImageAdapter adapter;

    ImageClickForwarder(FlowImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageClick(int position) {
        if (null != adapter.callback) {
            adapter.callback.onUrlsChanged(position, adapter.imageUrls);
        }
    }
}
