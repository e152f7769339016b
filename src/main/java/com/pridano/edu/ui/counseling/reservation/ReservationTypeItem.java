/*
 * A form entry for one selectable reservation type, with type code 4 and span size 1. The two
 * flags describe the cell's place in the grid. They are fixed at construction by whoever builds
 * the items; this class only stores them.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferReservationType;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ReservationTypeItem implements ListItem {
    final ReferReservationType referType;
    final boolean isFirstColumn;
    final boolean isLastRow;

    ReservationTypeItem(ReferReservationType referType, boolean isFirstColumn, boolean isLastRow) {
        this.referType = referType;
        this.isFirstColumn = isFirstColumn;
        this.isLastRow = isLastRow;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}
