/*
 * Holds the day's reservation entry in a package-private field that is set directly, with span 1
 * and type 5; if the field is null, ReservationHolder.bind throws.
 */
package com.pridano.edu.ui.counseling.main.reservation;

import android.edu.business.domain.counseling.ReservationToday;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ReservationTodayItem implements ListItem {
    ReservationToday todayReferList;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 5;
    }

}
