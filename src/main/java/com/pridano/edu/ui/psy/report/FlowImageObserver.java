/*
 * Rebuilds a FlowImageAdapter's items on each full data change: the list is cleared, then each
 * non-null Image in adapter.images becomes an ImageItem, in order.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.Image;
import android.support.v7.widget.RecyclerView;

/**
 * 图片流观察者。
 */
class FlowImageObserver extends RecyclerView.AdapterDataObserver {
    /**
     * 要观察的适配器。
     */
    final FlowImageAdapter adapter;

    FlowImageObserver(FlowImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        // adapter.images must not be null when the adapter is notified, or this loop throws.
        for (Image image : adapter.images) {
            if (null != image) {
                adapter.items.add(new FlowImageAdapter.ImageItem(image));
            }
        }
    }
}
