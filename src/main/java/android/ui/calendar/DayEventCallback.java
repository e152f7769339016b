/*
 * Turns day-cell events into pager actions: onDayClick pages forward and onDayTouch pages back,
 * both animated and skipped when the adapter has no pager. onDayLongClick dispatches the date as a
 * touch selection through the adapter.
 */
package android.ui.calendar;

import android.view.View;

import java.util.Calendar;

class DayEventCallback implements CalendarRendererAdapter.DayCallback {

    final CalendarPagerAdapter calendarPagerAdapter;

    DayEventCallback(CalendarPagerAdapter calendarPagerAdapter) {
        this.calendarPagerAdapter = calendarPagerAdapter;
    }

    @Override
    public void onDayClick(View v, Calendar date) {
        CalendarPager<?> calendarPager = calendarPagerAdapter.calendarPager;
        if (calendarPager != null)
            calendarPager.nextPage(true);
    }

    @Override
    public void onDayTouch(View v, Calendar date) {
        CalendarPager<?> calendarPager = calendarPagerAdapter.calendarPager;
        if (calendarPager != null)
            calendarPager.previousPage(true);
    }

    /**
     * Dispatches on every call: the first call wins the compareAndSet and later ones find the flag
     * already set.
     */
    @Override
    public void onDayLongClick(View v, Calendar date) {
        // the flag is set on the first call and stays set afterwards
        if (calendarPagerAdapter.notifying.compareAndSet(false, true) || calendarPagerAdapter.notifying.get())
            calendarPagerAdapter.dispatchDateSelected(date, true);
    }
}
