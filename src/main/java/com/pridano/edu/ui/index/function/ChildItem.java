/*
 * Wraps one FunctionItem as a row of the function grid; the row takes one grid cell and view type
 * 1, which FunctionAdapter maps to ChildHolder.
 */
package com.pridano.edu.ui.index.function;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.FunctionItem;

public class ChildItem implements FunctionAdapter.FunctionRow {
    FunctionItem item;

    public ChildItem(FunctionItem item) {
        this.item = item;
    }

    @Override
    public boolean areContentEqual(ContentComparable other) {
        // A row of any other class never compares equal.
        if (other instanceof ChildItem) {
            ChildItem child = (ChildItem) other;
            return item.areContentEqual(child);
        }
        return false;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
