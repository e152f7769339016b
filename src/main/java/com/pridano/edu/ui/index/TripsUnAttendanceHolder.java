/*
 * Shows the name of the model's first trip on the no-attendance board, coloured by that trip's
 * style. No observer is registered, so the text only changes on a new bind.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.edu.business.domain.Trip;
import android.support.core.DataObservers;
import android.support.core.TripStyle;
import android.support.core.TripStyles;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

import java.util.List;

/**
 * 当前行程
 */
public class TripsUnAttendanceHolder extends IndexHolders.BaseHolder<TripsUnAttendanceModel> {
    @BindView(R.id.board_content)
    TextView boardContent;

    TripsUnAttendanceHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_no_attendance);
    }

    @Override
    public void bind(Fragment fragment, TripsUnAttendanceModel model, DataObservers observers, HolderListener listener) {
        showFirstTrip(fragment.getContext(), model.getTrips());
    }

    /**
     * A null or empty list, or a null first trip, leaves the board as it was. Without a style,
     * only the text changes and the colour stays.
     */
    private void showFirstTrip(Context context, List<Trip> trips) {
        if (trips != null && !trips.isEmpty()) {
            Trip trip = trips.get(0);
            if (trip != null) {
                TripStyle style = TripStyles.getInstance(context).getStyle(trip.eventType);
                if (style != null) {
                    boardContent.setTextColor(style.getTextColor());
                }
                boardContent.setText(trip.eventName);
            }
        }
    }
}
