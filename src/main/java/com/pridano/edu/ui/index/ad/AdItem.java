/*
 * List item wrapping one AdColumn for the index adapter, with the fixed view type 10 and a span of
 * one column.
 */
package com.pridano.edu.ui.index.ad;

import android.edu.business.domain.AdColumn;
import android.edu.business.domain.ContentComparable;

import com.pridano.edu.domain.ItemCompare;

public class AdItem implements ItemCompare {

    AdColumn column;

    public AdItem(AdColumn column) {
        this.column = column;
    }

    @Override
    public boolean areContentEqual(ContentComparable otherContent) {
        // Only another AdItem can match, and whether the content is equal is then left to
        // AdColumn.areContentEqual on the two columns.
        if (otherContent instanceof AdItem) {
            AdItem other = (AdItem)otherContent;
            return column.areContentEqual(other.column);
        }
        return false;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }
}
