/*
 * Reacts to the pager's two calendar callbacks. A page change updates the fragment's current
 * month, its year-month label and its homework. A tap on a day in the current page stores that day
 * as the selected date and requests its timeline.
 */
package com.pridano.edu.ui.homework;

import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;

import java.util.Calendar;
import com.pridano.edu.R;

class CalendarSelectListener implements CalendarPagerAdapter.OnDateSelectedListener {

    final HomeworkFragment fragment;

    CalendarSelectListener(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(CalendarPager<?> view, Calendar day) {
        // 日历页码改变时调用
        // 改变当前日期
        fragment.currentMonth.set(Calendar.YEAR, day.get(Calendar.YEAR));
        // Only the year and month are copied, so currentMonth keeps its own day of month.
        fragment.currentMonth.set(Calendar.MONTH, day.get(Calendar.MONTH));
        // 显示年月
        if (fragment.calendarMonth != null) {
            // Calendar.MONTH counts from 0, so a page whose MONTH is 0 is labelled as month 1.
            fragment.calendarMonth.setText(fragment.getContext().getResources().getString(R.string.month_format, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1));
        }
        // 换页后
        fragment.loadHomeworkForDate(day);
    }

    /**
     * Days outside the current page are ignored, so selectedDate changes only for taps within it;
     * set(year, month, date) leaves its time-of-day fields as they were.
     */
    @Override
    public void onDateSelectedWithState(CalendarPager<?> view, Calendar day, boolean inCurrentPage) {
        // 选择日期时调用
        // 选择日期后，加载作业
        if (inCurrentPage) {
            // 选择当前日期
            fragment.selectedDate.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
            // The date is stored even when the student or the presenter is missing, but nothing
            // loads then; fromCache is false, so the list is not taken from the cache.
            if (fragment.student != null && fragment.presenter != null) {
                fragment.presenter.loadTimeline(fragment.student.studentID, day, false);
            }
        }
    }
}
