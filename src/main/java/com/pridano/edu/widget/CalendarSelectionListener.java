/*
 * Receives day picks from the month calendar and copies the year, month and day into the dialog's
 * shared calendar. It then relabels the date tab with the formatted date, and when a pick selects
 * a day it moves the dialog on to the time tab.
 */
package com.pridano.edu.widget;

import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;

import java.util.Calendar;
import java.util.Date;

class CalendarSelectionListener implements CalendarPagerAdapter.OnDateSelectedListener {

    final DateTimePickerDialog dialog;

    CalendarSelectionListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateSelectedWithState(CalendarPager<?> pager, Calendar calendar, boolean selected) {
        // Only year, month and day change here, so the hour and minute already held stay as they
        // are.
        dialog.calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (dialog.tabs != null) {
            dialog.tabs.notifyTabChanged(0, new DateTimePickerDialog.PickerItem(DateTimePickerDialog.DATE_FORMAT.format(new Date(calendar.getTimeInMillis()))));
            if (selected) {
                dialog.tabs.selectTab(1, true);
            }
        }
    }

    @Override
    public void onDateSelected(CalendarPager<?> pager, Calendar calendar) {

    }
}
