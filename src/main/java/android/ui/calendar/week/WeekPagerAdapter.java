/*
 * Pager adapter in which page n is the nth week counted from the start of the week that holds the
 * min date. Week starts come from CalendarUtils.startOfWeek with firstDayOfWeek. Positions, page
 * count and page contents are all derived from that same anchor, so they stay consistent with each
 * other. applyDate refreshes only the pages whose days fall in the month of a given date.
 */
package android.ui.calendar.week;

import android.content.Context;
import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;
import android.ui.calendar.CalendarRendererAdapter;
import android.ui.calendar.CalendarView;
import android.ui.calendar.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeekPagerAdapter extends CalendarPagerAdapter {

    public WeekPagerAdapter(Context context, CalendarPager<?> calendarPager) {
        super(context, calendarPager);
    }

    @Override
    public Calendar getDateForPosition(int position) {
        // Calendar days are added, so the wall-clock time is kept across a daylight saving change.
        final long calendarTimeInMillis =
                CalendarUtils.startOfWeek(minDate, firstDayOfWeek).getTimeInMillis();

        Calendar weekDate = CalendarUtils.today();
        weekDate.setTimeInMillis(calendarTimeInMillis);
        // Position 3 adds 21 days to the anchor week start, moving into the next month or year
        // where needed.
        weekDate.add(Calendar.DAY_OF_MONTH, position * 7);
        return weekDate;
    }

    @Override
    protected Calendar getMinDateForPosition(final int position) {
        return maxDate;
    }

    @Override
    protected Calendar getMaxDateForPosition(int position) {
        return minDate;
    }

    /**
     * Adding the difference of the two DST offsets turns the millisecond gap into whole days.
     * Example: a date 10 days after the anchor, with the date in summer time (+1 h) and the anchor
     * not, has a gap one hour short of 10 days. The correction restores 10 days, and 10 / 7 gives
     * page 1.
     */
    @Override
    public int getPositionForDate(Calendar calendar) {
        final Calendar realMinDate = CalendarUtils.startOfWeek(minDate, firstDayOfWeek);

        // Difference since the start of the week of the min date
        final long calendarTimeInMillis = calendar.getTimeInMillis() - realMinDate.getTimeInMillis();
        // Daylight saving offsets of both dates, used to even out the difference
        final int dstOffset = calendar.get(Calendar.DST_OFFSET);
        final int minDateDstOffset = realMinDate.get(Calendar.DST_OFFSET);

        return (int) (TimeUnit.DAYS.convert(
                calendarTimeInMillis + dstOffset - minDateDstOffset,
                TimeUnit.MILLISECONDS) / 7L);
    }

    /**
     * Looks at each stored page view by key, skips entries with no view or no
     * CalendarRendererAdapter, and calls notifyDataSetChanged only on pages that contain the
     * date's month.
     */
    @Override
    protected void applyDate(Calendar date) {
        for (int i = 0; i < renderers.size(); i++) {
            final int index = renderers.keyAt(i);
            CalendarView calendarView = renderers.get(index);
            if (calendarView == null) continue;

            CalendarRendererAdapter adapter = calendarView.getCalendarRendererAdapter();
            if (adapter == null) continue;

            if (adapter.containsMonth(date))
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same DST-corrected day count as getPositionForDate, applied to the max date, plus one,
     * because the max date's own week is a page too. A max date 20 days after the anchor gives 20
     * / 7 = 2, so 3 pages.
     */
    @Override
    public int getCount() {
        final Calendar realMinDate = CalendarUtils.startOfWeek(minDate, firstDayOfWeek);

        // Difference since the start of the week of the min date
        final long calendarTimeInMillis = maxDate.getTimeInMillis() - realMinDate.getTimeInMillis();
        // Daylight saving offsets of both dates, used to even out the difference
        final int dstOffset = maxDate.get(Calendar.DST_OFFSET);
        final int minDateDstOffset = realMinDate.get(Calendar.DST_OFFSET);

        return (int) (TimeUnit.DAYS.convert(
                calendarTimeInMillis + dstOffset - minDateDstOffset,
                TimeUnit.MILLISECONDS) / 7L) + 1;
    }

    /**
     * Each of the seven days is a new Calendar set to the anchor's time and moved by calendar
     * days, so no two pages share instances.
     */
    @Override
    public List<Calendar> getItem(int position) {
        List<Calendar> calendars = new ArrayList<>();

        final long calendarTimeInMillis =
                CalendarUtils.startOfWeek(minDate, firstDayOfWeek).getTimeInMillis();

        for (int day = 0; day < 7; day++) {
            int daysToAdd = position * 7 + day;
            Calendar monthCalendar = CalendarUtils.today();
            monthCalendar.setTimeInMillis(calendarTimeInMillis);
            monthCalendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
            calendars.add(monthCalendar);
        }

        return calendars;
    }

    @Override
    protected int getFirstDayOfWeek() {
        return Calendar.SUNDAY;
    }
}
