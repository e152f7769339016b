/*
 * A data-free form entry with type code 5 and span size 3, which equals the column count of the
 * fragment's grid.
 */
package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ReservationSpacerItem implements ListItem {
    @Override
    public int getType() {
        return 5;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }

}
