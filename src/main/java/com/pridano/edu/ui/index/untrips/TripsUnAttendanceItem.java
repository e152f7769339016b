/*
 * List entry carrying the trip list for the no-attendance row, which TripsUnAttendanceHolder reads
 * through getTrips. It reports view type 5, spans one column and never compares content-equal. It
 * also maps numeric class types to icon drawables for the holder.
 */
package com.pridano.edu.ui.index.untrips;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.Trip;

import com.pridano.edu.domain.ItemCompare;

import java.util.List;
import com.pridano.edu.R;

public class TripsUnAttendanceItem implements ItemCompare {
    private List<Trip> trips;

    public TripsUnAttendanceItem(List<Trip> trips) {
        this.trips = trips;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public boolean areContentEqual(ContentComparable other) {
        return false;
    }

    /**
     * Returns the same list reference the constructor received, which may be null.
     */
    List<Trip> getTrips() {
        return trips;
    }

    // Maps a trip's class type to its icon drawable, 0 when there is none.
    int getClassTypeIcon(int classType) {
        // Example: classType 1 gives ic_class_type_1, 2 gives ic_class_type_2, and 0 or 7 give 0.
        switch (classType) {
            case 1:  return R.drawable.ic_class_type_1;
            case 2:  return R.drawable.ic_class_type_2;
            default: return 0;
        }
    }

}
