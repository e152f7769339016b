/*
 * Calendar pager that pages by week, creating a WeekPagerAdapter tied to itself.
 */
package android.ui.calendar.week;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.ui.calendar.CalendarPager;

public class WeekPager extends CalendarPager<WeekPagerAdapter> {

    public WeekPager(Context context) {
        super(context);
    }

    public WeekPagerAdapter createAdapter() {
        return new WeekPagerAdapter(getContext(), this);
    }

    @Override
    public WeekPagerAdapter getCalendarPagerAdapter() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter instanceof WeekPagerAdapter)
            return (WeekPagerAdapter) adapter;
        return null;
    }
}
