/*
 * List item for one time slot cell, wrapping a ReferTime plus flags that say whether it sits in
 * the first or last column; view type 2.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferTime;

import com.pridano.edu.ui.counseling.main.ListItem;

public class TimeItem implements ListItem {
    final ReferTime referTime;
    final boolean isFirstColumn;
    final boolean isLastColumn;

    TimeItem(ReferTime referTime, boolean isFirstColumn, boolean isLastColumn) {
        this.referTime = referTime;
        this.isFirstColumn = isFirstColumn;
        this.isLastColumn = isLastColumn;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * One span unit, where the other items in this package take three.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }
}
