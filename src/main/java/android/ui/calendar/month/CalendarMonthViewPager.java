/*
 * Pages a calendar month by month: createAdapter builds a MonthPagerAdapter tied to this pager,
 * and getCalendarPagerAdapter returns the installed adapter only when it is a MonthPagerAdapter.
 */
package android.ui.calendar.month;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.ui.calendar.CalendarPager;
import android.util.AttributeSet;

/**
 * A calendar pager which pages through months, backed by a {@link MonthPagerAdapter}
 *
 */
public class CalendarMonthViewPager extends CalendarPager<MonthPagerAdapter> {

    public CalendarMonthViewPager(Context context) {
        super(context);
    }

    public CalendarMonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthPagerAdapter createAdapter() {

        return new MonthPagerAdapter(getContext(), this);
    }

    @Override
    public MonthPagerAdapter getCalendarPagerAdapter() {

        PagerAdapter adapter = getAdapter();
        // Returns null both when no adapter has been set and when a different PagerAdapter type is
        // installed, so callers must handle null.
        if(adapter != null && adapter instanceof MonthPagerAdapter) {

            return (MonthPagerAdapter) adapter;
        }

        return null;

    }
}
