/*
 * Data for the trips board, with view type 2 and span 1. It holds the date pair that TripsHolder
 * uses to shift the clock and the trip list it searches for the current trip. areContentEqual
 * always returns false, so every comparison treats the board as changed and it is bound again.
 */
package com.pridano.edu.ui.index.trips;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.Trip;

import com.pridano.edu.domain.ItemCompare;

import java.util.Date;
import java.util.List;
import com.pridano.edu.R;

public class TripsItem implements ItemCompare {

    Date startDate;

    Date endDate;

    List<Trip> trips;

    List<Trip> getTrips() {
        return trips;
    }

    Date getStartDate() {
        return startDate;
    }

    Date getEndDate() {
        return endDate;
    }

    @Override
    public boolean areContentEqual(ContentComparable comparable) {
        return false;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    // Drawable resource for the class type badge; 0 for unknown types
    int getClassTypeBackground(int classType) {
        if (classType == 1) {
            return R.drawable.ic_class_type_1;
        }
        if (classType == 2) {
            return R.drawable.ic_class_type_2;
        }
        return 0;
    }
}
