/*
 * Reacts to the calendar pager. When the shown month changes, it copies the year and month into
 * the fragment's start date, updates the month title and requests that month's warnings. When a
 * day is selected, it stores the day and requests that day's timeline. Both paths go through the
 * fragment's presenter and skip loading while the presenter is null.
 */
package com.pridano.edu.ui.schedule;

import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;

import java.util.Calendar;
import com.pridano.edu.R;

class CalendarListener implements CalendarPagerAdapter.OnDateSelectedListener {

    final ScheduleFragment fragment;

    CalendarListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(CalendarPager<?> pager, Calendar firstDate) {
        // Only the year and month are copied, so the day of month and time already in startDate
        // are kept.
        fragment.startDate.set(Calendar.YEAR, firstDate.get(Calendar.YEAR));
        fragment.startDate.set(Calendar.MONTH, firstDate.get(Calendar.MONTH));

        if (fragment.title != null) {
            // Calendar.MONTH is zero-based, so March (2) is shown as 3.
            fragment.title.setText(fragment.getContext().getResources().getString(R.string.month_format,
                    firstDate.get(Calendar.YEAR), firstDate.get(Calendar.MONTH) + 1));
        }

        if (fragment.presenter != null) {
            fragment.presenter.loadWarnings(fragment.studentID, firstDate, false);
        }
    }

    @Override
    public void onDateSelectedWithState(CalendarPager<?> pager, Calendar date, boolean state) {
        if (state) {
            // Year, month and day are set together, and the time-of-day fields of selectedDate are
            // left as they were.
            fragment.selectedDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

            if (fragment.presenter != null) {
                fragment.presenter.loadTimeline(fragment.studentID, date, false);
            }
        }
    }
}
