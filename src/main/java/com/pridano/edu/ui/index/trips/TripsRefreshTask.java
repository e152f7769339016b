/*
 * Keeps the arguments of one TripsHolder.bind and passes them to updateViews on every time
 * notification, so the countdown and the current-trip styling advance without a new bind. The
 * stored list is the same object given to bind, so changes made to it appear on the next tick.
 */
package com.pridano.edu.ui.index.trips;

import android.content.Context;

import com.pridano.edu.ui.index.IndexCallback;

import app.time.TimeChangeNotifier;

import java.util.Date;
import java.util.List;

/**
 * Re-renders the trips board whenever the time notifier ticks.
 */
class TripsRefreshTask implements TimeChangeNotifier.TimeListener {

    final TripsHolder holder;

    final Context context;

    final TripsItem item;

    final Date startDate;

    final Date endDate;

    final List trips;

    final IndexCallback callback;

    TripsRefreshTask(TripsHolder holder, Context context, TripsItem item, Date startDate, Date endDate, List trips, IndexCallback callback) {
        this.holder = holder;
        this.context = context;
        this.item = item;
        this.startDate = startDate;
        this.endDate = endDate;
        this.trips = trips;
        this.callback = callback;
    }

    @Override
    public void onTimeChanged() {
        holder.updateViews(context, item, startDate, endDate, trips, callback);
    }
}
