/*
 * Data-free list entry for the header; it spans one column and reports view type 10.
 */
package com.pridano.edu.ui.counseling.main.header;

import com.pridano.edu.ui.counseling.main.ListItem;

public class HeaderItem implements ListItem {
    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 10;
    }
}
