/*
 * Index-screen presenter that starts each request through ApiClient and hands the reply to a
 * matching callback class, which updates the view. Each public loader returns at once after the
 * presenter is destroyed. All of them except loadSchedule pass their loading flag to startLoading
 * and send under requestId, while loadSchedule uses tripTagKey. onDestroy clears requestId and
 * both derived keys on the client.
 */
package com.pridano.edu.ui.index;

import app.client.api.ApiClient;

import android.content.Context;

import com.pridano.edu.presenter.ScheduleView;
import com.pridano.edu.presenter.SchedulePresenter;

import java.util.Calendar;

public class IndexPresenter extends SchedulePresenter {

    /**
     * Derived from the inherited requestId once the superclass constructor has run, so a requestId
     * of "p7" gives "p7tripTag".
     */
    private final String tripTagKey = requestId + "tripTag";

    private final String scheduleTagKey = requestId + "scheduleTag";

    public IndexPresenter(Context context, ScheduleView view) {
        super(context, view);
    }

    @Override
    public void loadSchedule(String filterTag) {
        if (isDestroyed()) {
            return;
        }
        // The key is cleared before it is reused, so repeated loadSchedule calls with different
        // filters keep sharing the one tag.
        ApiClient.with(context).clear(tripTagKey);
        ApiClient.with(context).getScheduleTable(tripTagKey, filterTag, true, new ScheduleCallback(this));
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
        ApiClient.with(context).clear(tripTagKey);
        ApiClient.with(context).clear(scheduleTagKey);
    }

    @Override
    public void setLoadingState(boolean refreshing, boolean loading) {
        if (isDestroyed()) {
            return;
        }
        startLoading(loading);
        ApiClient.with(context).getAdColumns(requestId, refreshing, new AdColumnCallback(this));
    }

    @Override
    public void loadAttendance(String studentId, String text, boolean loading) {
        if (isDestroyed()) {
            return;
        }
        startLoading(loading);
        // studentId is handed to TripSaveCallback as its tripName, which the success dialog later
        // shows.
        ApiClient.with(context).bindSchoolCard(requestId, text, studentId, new TripSaveCallback(this, studentId));
    }

    @Override
    public void loadFunctions(String tripId, String studentId, boolean loading) {
        if (isDestroyed()) {
            return;
        }
        startLoading(loading);
        ApiClient.with(context).loadFunction(requestId, tripId, studentId, new TripDeleteCallback(this, tripId));
    }

    @Override
    public void loadScheduleTable(String studentId, Calendar calendar, boolean cache, boolean loading) {
        if (isDestroyed()) {
            return;
        }
        startLoading(loading);
        // Calendar.MONTH counts from 0, hence the +1: a calendar at month index 2, day 5 sends "3"
        // and "5" as the month and day strings.
        ApiClient.with(context).getAttendances(requestId, studentId, String.valueOf(calendar.get(Calendar.YEAR)),
                                                        String.valueOf(calendar.get(Calendar.MONTH) + 1),
                                                        String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), cache, new AttendanceObserver(this, loading));
    }

    @Override
    public void loadAdColumns(String studentId, boolean cache, boolean loading) {
        if (isDestroyed()) {
            return;
        }
        startLoading(loading);
        // This fetches function items through getFunctionItems and FunctionListCallback shows
        // them; the ad column is fetched by setLoadingState.
        ApiClient.with(context).getFunctionItems(requestId, studentId, cache, new FunctionListCallback(this));
    }
}
