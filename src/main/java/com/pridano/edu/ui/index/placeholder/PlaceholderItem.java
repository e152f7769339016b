/*
 * Placeholder list item with no content: view type 4, one span column, and areContentEqual returns
 * false even against another PlaceholderItem.
 */
package com.pridano.edu.ui.index.placeholder;

import android.edu.business.domain.ContentComparable;

import com.pridano.edu.domain.ItemCompare;

public class PlaceholderItem implements ItemCompare {

    @Override
    public boolean areContentEqual(ContentComparable otherContent) {
        return false;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }
}
