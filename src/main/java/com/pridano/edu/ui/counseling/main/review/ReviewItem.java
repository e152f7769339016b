/*
 * A list entry that wraps one reservation, with type code 7 and span size 1. reservation is
 * package-private and has no constructor, so it must be assigned directly from this package.
 */
package com.pridano.edu.ui.counseling.main.review;

import android.edu.business.domain.counseling.ReservationList;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ReviewItem implements ListItem {
    ReservationList reservation;

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}
