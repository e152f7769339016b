/*
 * Shows a countdown board for the trip that is running now and keeps it current. bind draws once
 * through updateViews, then registers a TripsRefreshTask with the TimeChangeNotifier that calls
 * updateViews again on each notification, and unregisters the task from the previous bind.
 * updateViews picks the trip that encloses the current, possibly shifted, time and styles the
 * board from TripStyles. It writes the remaining hours and minutes into four digit views and calls
 * refreshStudentList when the calendar day changes between two updates.
 */
package com.pridano.edu.ui.index.trips;

import android.content.Context;
import android.edu.business.domain.Trip;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.styles.calendar.TripStyle;
import com.pridano.edu.styles.calendar.TripStyles;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;

import app.logging.Logger;
import app.system.AutoTimeUtils;
import app.time.TimeChangeNotifier;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TripsHolder extends IndexAdapter.CompareHolder<TripsItem> {

    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINESE);

    /**
     * Day-only pattern, used just to tell whether two timestamps fall on different calendar days.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    View board;

    ImageView classType;

    TextView boardTitle;

    TextView boardContent;

    TextView tips;

    TextView timeH1;

    TextView timeH2;

    TextView timeM1;

    TextView timeM2;

    TextView nextTableName;

    View bottom;

    View llNextSubject;

    /**
     * -1 means no update has run since the last bind, so the first updateViews after a bind never
     * triggers the day-change refresh.
     */
    private long lastTime = -1;

    /**
     * The task registered by the latest bind, kept so that the next bind can remove it and only
     * one refresh task stays attached to this holder.
     */
    private TimeChangeNotifier.TimeListener pendingTask;

    public TripsHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.include_index_trips);
    }

    /**
     * Clamped to 0 once fromTime has reached or passed toTime.
     */
    private long remainingMillis(long fromTime, long toTime) {
        if (fromTime < toTime) {
            return toTime - fromTime;
        }
        return 0L;
    }

    /**
     * Rounds down to whole hours: 9,000,000 ms (2.5 h) gives 2.
     */
    private long hoursBetween(long fromTime, long toTime) {
        long millis = remainingMillis(fromTime, toTime);
        return millis > 0 ? millis / 1000L / 60L / 60L : 0;
    }

    /**
     * Minutes left after the whole hours: 9,000,000 ms is 150 minutes, and 150 % 60 gives 30.
     */
    private long minutesBetween(long fromTime, long toTime) {
        long millis = remainingMillis(fromTime, toTime);
        return millis > 0 ? millis / 1000L / 60L % 60L : 0;
    }

    /**
     * Compares yyyy-MM-dd strings, so 23:59 and 00:01 of the next day count as different even two
     * minutes apart. A formatting exception is logged and treated as the same day.
     */
    private boolean isDifferentDay(long current, long last) {
        try {
            String currentFormatDate = DATE_FORMAT.format(current);
            String lastFormatDate = DATE_FORMAT.format(last);
            return !currentFormatDate.equals(lastFormatDate);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    @Override
    public void bind(Fragment host, TripsItem item, TimeChangeNotifier timeNotifier, IndexCallback callback) {
        lastTime = -1;
        Context context = host.getContext();
        Date startDate = item.getStartDate();
        Date endDate = item.getEndDate();
        List<Trip> trips = item.getTrips();
        updateViews(context, item, startDate, endDate, trips, callback);
        // Without this removal, a holder bound again would keep an earlier listener that redraws
        // it with the old item.
        if (pendingTask != null) {
            timeNotifier.removeListener(pendingTask);
            pendingTask = null;
        }
        board.setOnClickListener(new TripsClickListener(this, callback));
        pendingTask = new TripsRefreshTask(this, context, item, startDate, endDate, trips, callback);
        timeNotifier.addListener(pendingTask);
    }

    final void updateViews(Context context, TripsItem item, Date startDate, Date endDate, List<Trip> trips, IndexCallback callback) {
        long nowTime = System.currentTimeMillis();
        // 如果不是自动设置日期时间，就将系统时间转换成模拟时间
        if (!AutoTimeUtils.isAutoTimeEnabled(context) && startDate != null && endDate != null) {
            // Shifts the clock by endDate minus startDate. With startDate at 1,000 ms and endDate
            // at 5,000 ms, a system time of 1,200 becomes 5,200.
            nowTime = nowTime - startDate.getTime() + endDate.getTime();
        }
        // Both stay 0 when no trip encloses now or when the current trip is neither a course nor a
        // rest, so the digits read 00 and 00.
        long hours = 0;
        long minutes = 0;
        if (trips != null && !trips.isEmpty()) {
            int size = trips.size();
            for (int index = 0; index < size; index++) {
                Trip trip = trips.get(index);
                // A null entry ends the method here, so the digits and lastTime keep their earlier
                // values.
                if (trip == null) {
                    return;
                }
                // Runs for every trip visited, so the badge shows the class type of the matching
                // trip, or of the last trip when none matches.
                classType.setBackgroundResource(item.getClassTypeBackground(trip.classType));
                // Both bounds are exclusive, and the break below makes the first enclosing trip
                // win.
                if (trip.startTime < nowTime && trip.endTime > nowTime) {
                    TripStyle tripStyle = TripStyles.with(context).getStyle(trip.eventType);
                    if (tripStyle != null) {
                        if (board != null) {
                            board.setBackgroundResource(tripStyle.getTextResId());
                        }
                        if (boardTitle != null) {
                            boardTitle.setText(tripStyle.getTitle());
                            boardTitle.setTextColor(tripStyle.getTextColor());
                            boardTitle.setVisibility(trip.eventType == Trip.Type.COURSE ? View.VISIBLE : View.GONE);
                        }
                        if (boardContent != null) {
                            boardContent.setTextColor(tripStyle.getTextColor());
                        }
                        if (tips != null) {
                            tips.setText(tripStyle.getSubtitle());
                        }
                    }
                    if (trip.eventType == Trip.Type.COURSE || trip.eventType == Trip.Type.REST) {
                        hours = hoursBetween(nowTime, trip.endTime);
                        minutes = minutesBetween(nowTime, trip.endTime);
                    }
                    if (llNextSubject != null)
                        llNextSubject.setVisibility(trip.isLastSubject ? View.INVISIBLE : View.VISIBLE);
                    if (bottom != null) {
                        bottom.setVisibility(trip.eventType == Trip.Type.COURSE || trip.eventType == Trip.Type.REST ? View.VISIBLE : View.GONE);
                    }
                    if (nextTableName != null) {
                        nextTableName.setText(trip.nextEventName);
                    }
                    if (boardContent != null) {
                        boardContent.setText(trip.eventName);
                    }
                    break;
                }
            }
        }
        // Splits each value across two digit views: 7 hours gives "0" and "7", and 12 minutes
        // gives "1" and "2".
        if (timeH1 != null && timeH2 != null && timeM1 != null && timeM2 != null) {
            String hourVal = String.valueOf(hours);
            timeH1.setText(hours < 10 ? "0" : hourVal.substring(0, 1));
            timeH2.setText(hours < 10 ? hourVal : hourVal.substring(1, hourVal.length()));
            String minutesVal = String.valueOf(minutes);
            timeM1.setText(minutes < 10 ? "0" : minutesVal.substring(0, 1));
            timeM2.setText(minutes < 10 ? minutesVal : minutesVal.substring(1, minutesVal.length()));
        }
        // Fires on the first update that lands on a new day, for example the first tick after
        // midnight.
        if (lastTime != -1 && isDifferentDay(nowTime, lastTime)) {
            if (callback != null) {
                callback.refreshStudentList();
            }
        }
        lastTime = nowTime;
    }
}
