/*
 * Full-width separator row: view type 1 makes the adapter create a HeaderHolder, and span 3 fills
 * the grid row.
 */
package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class HeaderItem implements ListItem {

    HeaderItem() {
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }
}
