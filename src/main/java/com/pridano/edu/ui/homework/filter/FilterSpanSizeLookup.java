/*
 * Returns the span width the fragment's adapter chooses for each grid position. While the fragment
 * has no adapter, it returns 2 spans.
 */
package com.pridano.edu.ui.homework.filter;

import android.support.v7.widget.GridLayoutManager;

class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeworkFilterFragment fragment;

    FilterSpanSizeLookup(HomeworkFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        return fragment.adapter != null
                ? fragment.adapter.getSpanSize(i)
                : 2;
    }
}
