/*
 * Data-free list entry for the footer row; it spans one column and reports view type 8.
 */
package com.pridano.edu.ui.counseling.main.action;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ActionFooterItem implements ListItem {
    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 8;
    }
}
