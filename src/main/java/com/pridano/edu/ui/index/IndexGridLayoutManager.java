/*
 * Grid layout manager that allows vertical scrolling only while the fragment has a current
 * student.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class IndexGridLayoutManager extends GridLayoutManager {
    final IndexFragment indexFragment;

    IndexGridLayoutManager(IndexFragment indexFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.indexFragment = indexFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return indexFragment.currentStudent != null;
    }
}
