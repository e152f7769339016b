/*
 * Turns calendar dates into API requests for a timeline view. loadTimeline sends the year, month
 * and day as strings, and loadWarnings sends the year and month, each with a callback that reports
 * back to the view. All requests share requestId, so onDestroy clears them together by that id.
 */
package com.pridano.edu.ui.schedule;

import android.content.Context;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.TimelinePresenter;
import com.pridano.edu.presenter.TimelineView;

import java.util.Calendar;

class SchedulePresenter extends TimelinePresenter {

    public SchedulePresenter(Context context, TimelineView view) {
        super(context, view);
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadTimeline(String studentID, Calendar day, boolean refresh) {
        // Calls after destruction return here, so no request or callback is created.
        if (isDestroyed()) {
            return;
        }

        // Calendar months are zero-based, so 1 is added. For example, a day in January is sent as
        // month "1".
        ApiClient.with(context)
                .getTimelines(requestId, studentID,
                        String.valueOf(day.get(Calendar.YEAR)), String.valueOf(day.get(Calendar.MONTH) + 1), String.valueOf(day.get(Calendar.DAY_OF_MONTH)),
                        refresh, new TimelineCallback(this, day));
    }

    @Override
    public void loadWarnings(String studentID, Calendar firstDate, boolean refresh) {
        if (isDestroyed()) {
            return;
        }

        ApiClient.with(context)
                .getTimelineWarnings(requestId, studentID, String.valueOf(firstDate.get(Calendar.YEAR)), String.valueOf(firstDate.get(Calendar.MONTH) + 1),
                        refresh, new WarningCallback(this, firstDate));
    }
}
