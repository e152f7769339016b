package com.pridano.edu.ui.index.untrips;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.Trip;

import com.pridano.edu.domain.ItemCompare;

import java.util.List;

public class TripsUnAttendanceItem implements ItemCompare {
    private List<Trip> trips;

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    /**
     * Always false, so the row is never treated as unchanged and is always rebound.
     */
    @Override
    public boolean areContentEqual(ContentComparable other) {
        return false;
    }

    List<Trip> getTrips() {
        return trips;
    }

    // Maps a trip's class type to its icon drawable, 0 when there is none.
    int getClassTypeIcon(int classType) {
        // Only class types 1 and 2 have an icon.
        switch (classType) {
            case 1:  return 2131231115;
            case 2:  return 2131231118;
            default: return 0;
        }
    }

}
