/*
 * Shows the trip in progress on a countdown board: its style, its name, the next event, and the
 * hours and minutes until it ends. bind renders once right away, then registers a DataObserver
 * that re-renders the same model data on each onChanged, after first unregistering the observer
 * from the previous bind. renderTrips works from a "now" that is shifted when real-time mode is
 * off. It picks the first trip that spans that time, writes the four countdown digits, and
 * compares the calendar day with the previous render to fire onDayChanged. lastTime is the only
 * state carried from one render to the next.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.edu.business.domain.Trip;
import android.support.core.DataObservers;
import android.support.core.Logger;
import android.support.core.Settings;
import android.support.core.TripStyle;
import android.support.core.TripStyles;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 当前行程
 */
class TripsHolder extends IndexHolders.BaseHolder<TripsModel> {
    /**
     * Both formats are static and shared by every holder. dateFormat yields one string per
     * calendar day, which isDifferentDay compares.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINESE);
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.board)
    View board;
    @BindView(R.id.board_title)
    TextView boardTitle;
    @BindView(R.id.board_content)
    TextView boardContent;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.time_h1)
    TextView timeH1;
    @BindView(R.id.time_h2)
    TextView timeH2;
    @BindView(R.id.time_m1)
    TextView timeM1;
    @BindView(R.id.time_m2)
    TextView timeM2;
    @BindView(R.id.next_table_name)
    TextView nextTableName;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.ll_next_subject)
    View llNextSubject;
    private DataObservers.DataObserver refreshCallback;
    /**
     * The now value of the previous render, or -1 before the first render after a bind.
     */
    private long lastTime = -1;

    TripsHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_trips);
    }

    @Override
    public void bind(Fragment fragment, TripsModel model, DataObservers observers, HolderListener listener) {
        // Reset so that the first render of a new bind never reports a day change.
        this.lastTime = -1;

        final Context context = fragment.getContext();
        final Date startDate = model.getStartDate();
        final Date endDate = model.getEndDate();
        final List<Trip> trips = model.getTrips();
        renderTrips(context, startDate, endDate, trips, listener);
        if (this.refreshCallback != null) {
            observers.unregister(this.refreshCallback);
            this.refreshCallback = null;
        }
        this.refreshCallback = new DataObservers.DataObserver() {
            @Override
            public void onChanged() {
                renderTrips(context, startDate, endDate, trips, listener);
            }
        };
        observers.register(this.refreshCallback);
    }

    private void renderTrips(Context context, Date startDate, Date endDate, List<Trip> trips, HolderListener listener) {
        long now = System.currentTimeMillis();
        if (time != null) {
            time.setText(dateTimeFormat.format(now));
        }

        // Outside real-time mode the clock is moved so that time passed since startDate counts
        // from endDate. With startDate 08:00, endDate 14:00 and a wall clock of 08:30, now becomes
        // 14:30. The time view above still shows the real clock.
        if (!Settings.isRealTime(context)) {
            if (startDate != null && endDate != null) {
                now = endDate.getTime() + (now - startDate.getTime());
            }
        }

        long h1 = 0;
        long m1 = 0;
        if (trips != null && !trips.isEmpty()) {
            for (int i = 0, size = trips.size(); i < size; i++) {
                Trip trip = trips.get(i);
                // A null entry ends the render at once, leaving the digits, the day check and
                // lastTime as they were.
                if (trip == null) {
                    return;
                }
                // Both bounds are strict, so a trip that starts or ends exactly at now is not
                // current. The loop stops at the first match.
                if (trip.startTime < now && trip.endTime > now) {
                    TripStyle style = TripStyles.getInstance(context).getStyle(trip.eventType);
                    if (style != null) {
                        if (board != null) {
                            board.setBackgroundResource(style.getBackgroundRes());
                        }
                        if (boardTitle != null) {
                            boardTitle.setText(style.getTitle());
                            boardTitle.setTextColor(style.getTextColor());
                            boardTitle.setVisibility(trip.eventType == Trip.Type.COURSE ? View.VISIBLE : View.GONE);
                        }
                        if (boardContent != null) {
                            boardContent.setTextColor(style.getTextColor());
                        }
                        if (tips != null) {
                            tips.setText(style.getTips());
                        }
                    }
                    // 只有当前的事件是COURSE或REST，才会显示时分
                    boolean isCourseOrRest = trip.eventType == Trip.Type.COURSE || trip.eventType == Trip.Type.REST;
                    // For example, 5,400,000 ms left gives 1 hour and 30 minutes. Other event
                    // types show 00:00.
                    h1 = isCourseOrRest ? hoursBetween(now, trip.endTime) : 0;
                    m1 = isCourseOrRest ? minutesPart(now, trip.endTime) : 0;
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

        // Splits each value across two digit views: 7 gives "0" and "7", 12 gives "1" and "2", and
        // a three-digit hour such as 123 gives "1" and "23". When no trip matched, both values
        // stay 0 and the board keeps its previous content.
        if (timeH1 != null && timeH2 != null && timeM1 != null && timeM2 != null) {
            String hStr = String.valueOf(h1);
            timeH1.setText(h1 < 10 ? "0" : hStr.substring(0, 1));
            timeH2.setText(h1 < 10 ? hStr : hStr.substring(1, hStr.length()));
            String mStr = String.valueOf(m1);
            timeM1.setText(m1 < 10 ? "0" : mStr.substring(0, 1));
            timeM2.setText(m1 < 10 ? mStr : mStr.substring(1, mStr.length()));

        }

        // 跨天
        if (lastTime != -1 && isDifferentDay(now, lastTime)) {
            if (listener != null) {
                listener.onDayChanged();
            }
        }
        lastTime = now;
    }

    /**
     * A formatting exception is logged and treated as the same day.
     */
    private boolean isDifferentDay(long millis, long lastTime) {
        try {
            String now = dateFormat.format(millis);
            String last = dateFormat.format(lastTime);
            return !last.equals(now);
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    /**
     * Whole hours left until end, rounded down, or 0 once end has passed.
     */
    private long hoursBetween(long now, long end) {
        long less = remainingMillis(now, end);
        return (less > 0) ? (less / 1000 / 60 / 60) : 0;
    }

    /**
     * Minutes left beyond the whole hours, always 0 to 59.
     */
    private long minutesPart(long now, long end) {
        long less = remainingMillis(now, end);
        return (less > 0) ? (less / 1000 / 60) % 60 : 0;
    }

    private long remainingMillis(long now, long end) {
        return (now < end) ? (end - now) : 0;
    }
}
