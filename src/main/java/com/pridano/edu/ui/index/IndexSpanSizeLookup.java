/*
 * Each position takes 2 divided by the adapter's span value. A value of 1 fills both columns and a
 * value of 2 takes one. With no adapter, every position takes 2.
 */
package com.pridano.edu.ui.index;

import android.support.v7.widget.GridLayoutManager;

class IndexSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final IndexFragment indexFragment;

    IndexSpanSizeLookup(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return indexFragment.adapter != null ? 2 / indexFragment.adapter.getSpanSize(position) : 2;
    }
}
