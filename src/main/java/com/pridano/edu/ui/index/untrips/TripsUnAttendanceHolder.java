/*
 * Row holder for the no-attendance trips entry. bind takes the item's trip list and fills the row
 * from the first trip. classType gets the icon the item maps from the trip's class type.
 * boardContent shows the event name, coloured by the TripStyle for the event type when TripStyles
 * has one. The fragment supplies the context for the style lookup.
 */
package com.pridano.edu.ui.index.untrips;

import android.content.Context;
import android.edu.business.domain.Trip;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.time.TimeChangeNotifier;

import com.pridano.edu.styles.calendar.TripStyle;
import com.pridano.edu.styles.calendar.TripStyles;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;

import java.util.List;
import com.pridano.edu.R;

public class TripsUnAttendanceHolder extends IndexAdapter.CompareHolder<TripsUnAttendanceItem> {
    TextView boardContent;
    ImageView classType;

    public TripsUnAttendanceHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_no_attendance);
    }

    @Override
    public void bind(Fragment fragment, TripsUnAttendanceItem item, TimeChangeNotifier notifier, IndexCallback callback) {
        bindTrips(fragment.getContext(), item, item.getTrips());
    }

    // Only the first trip of the list is shown.
    private void bindTrips(Context context, TripsUnAttendanceItem item, List<Trip> trips) {
        // A null or empty list, or a null first entry, returns without touching either view.
        if (trips != null && !trips.isEmpty()) {
            Trip trip = trips.get(0);
            if (trip == null) {
                return;
            }
            // getClassTypeIcon returns 0 for class types it does not map, and
            // setBackgroundResource(0) removes the background.
            int classTypeIcon = item.getClassTypeIcon(trip.classType);
            classType.setBackgroundResource(classTypeIcon);
            TripStyle style = TripStyles.with(context).getStyle(trip.eventType);
            // With no style for the event type, the text keeps its previous colour.
            if (style != null) {
                boardContent.setTextColor(style.getTextColor());
            }
            boardContent.setText(trip.eventName);
        }
    }
}
