/*
 * List entry for the binding cell. It has view type 12 and span 1 and carries no data.
 */
package com.pridano.edu.ui.index.binding;

import android.edu.business.domain.ContentComparable;

import com.pridano.edu.domain.ItemCompare;

public class BindingItem implements ItemCompare {
    @Override
    public boolean areContentEqual(ContentComparable contentComparable) {
        // Reports unequal content against anything, including another BindingItem.
        return false;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }
}
