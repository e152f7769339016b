/*
 * A data-free list entry with type code 6 and span size 1, shown by ReviewMoreHolder.
 */
package com.pridano.edu.ui.counseling.main.review;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ReviewMoreItem implements ListItem {
    @Override
    public int getType() {
        return 6;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}
