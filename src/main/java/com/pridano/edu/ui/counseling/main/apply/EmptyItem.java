/*
 * Data-free list entry for the empty reservation card; it spans one column and reports view type
 * 12.
 */
package com.pridano.edu.ui.counseling.main.apply;

import com.pridano.edu.ui.counseling.main.ListItem;

public class EmptyItem implements ListItem {
    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 12;
    }
}
