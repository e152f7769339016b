package android.ui.calendar.month;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;
import android.ui.calendar.CalendarView;
import android.ui.calendar.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A {@link CalendarPagerAdapter} for the {@link CalendarMonthViewPager}, one page per month
 *
 */
public class MonthPagerAdapter extends CalendarPagerAdapter {

    public MonthPagerAdapter(Context context, CalendarPager<?> pager) {

        super(context, pager);
    }

    /**
     * Calculate the target month of the 'offset' param
     *
     * @param date
     *            source calendar
     * @param offset
     *            target offset
     * @return target month
     */
    private int monthOfYear(final Calendar date, final int offset) {

        // Month is zero-based as in Calendar.MONTH; month 10 with offset 3 gives 13 % 12 = 1.
        return (date.get(Calendar.MONTH) + offset) % 12;
    }

    /**
     * Calculate the target year of the 'offset' param
     *
     * @param date
     *            source calendar
     * @param offset
     *            target offset
     * @return target year
     */
    private int yearOf(final Calendar date, final int offset) {

        // Whole years carry over from the month sum; month 10 with offset 3 gives 13 / 12, which
        // adds one year.
        return date.get(Calendar.YEAR) + ((date.get(Calendar.MONTH) + offset) / 12);
    }

    /**
     * Calculate the first day of the month of the target offset
     *
     * @param date
     *            source calendar
     * @param offset
     *            target offset
     * @return target month
     */
    private Calendar monthStart(final Calendar date, final int offset) {

        Calendar cal = CalendarUtils.today();
        // Only year, month and day are set; the other fields keep what the new instance holds.
        cal.set(yearOf(date, offset), monthOfYear(date, offset), 1);
        return cal;
    }

    /**
     * Calculate the last day of the month of the target offset
     *
     * @param date
     *            source calendar
     * @param offset
     *            target offset
     * @return target month
     */
    private Calendar monthEnd(final Calendar date, final int offset) {

        Calendar cal = CalendarUtils.today();
        int year = yearOf(date, offset), month = monthOfYear(date, offset);
        // The day is set to the month's length, so the result is the last day of that month.
        cal.set(year, month, CalendarUtils.getDaysInMonth(year, month));
        return cal;
    }

    @Override
    public Calendar getDateForPosition(int position) {

        // Page 0 is minDate's month, and each later position adds one month.
        return monthStart(minDate, position);
    }

    @Override
    protected Calendar getMinDateForPosition(int position) {

        Calendar cal = monthEnd(minDate, position);
        return maxDate.getTimeInMillis()<cal.getTimeInMillis()?maxDate:cal;
    }

    @Override
    protected Calendar getMaxDateForPosition(int position) {

        Calendar cal = monthStart(minDate, position);
        return minDate.getTimeInMillis()>cal.getTimeInMillis()?minDate:cal;
    }

    @Override
    public int getPositionForDate(Calendar date) {

        // Counts whole months and ignores the day; minDate in month 2 and a date in month 0 of the
        // next year give 12 + (0 - 2) = 10. A date before minDate's month gives a negative
        // position.
        return ((date.get(Calendar.YEAR) - minDate.get(Calendar.YEAR)) * 12)
                + (date.get(Calendar.MONTH) - minDate.get(Calendar.MONTH));
    }

    @Override
    protected void applyDate(Calendar date) {

        // Does nothing while no page views exist.
        if(renderers.size()>0) {

            int position = getPositionForDate(date);
            CalendarView view = renderers.get(position);
            if(view != null) {
                RecyclerView.Adapter<?> adapter = view.getCalendarRendererAdapter();
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getCount() {

        // Inclusive month count: min and max in the same month give 1 page, and month 2 to month 1
        // of the next year gives 12 - 1 + 1 = 12.
        return ((maxDate.get(Calendar.YEAR) - minDate.get(Calendar.YEAR)) * 12)
                + (maxDate.get(Calendar.MONTH) - minDate.get(Calendar.MONTH)) + 1;
    }

    @Override
    protected int getFirstDayOfWeek() {

        // Weeks in this adapter start on Monday.
        return Calendar.MONDAY;
    }


    @Override
    public List<Calendar> getItem(int position) {

        List<Calendar> calendarDays = new ArrayList<>();

        // The grid opens at the start of the week containing the 1st, so the leading cells belong
        // to the previous month.
        long firstDay = CalendarUtils.startOfWeek(monthStart(minDate, position), firstDayOfWeek).getTimeInMillis();
        // 42 cells make six rows of seven days. A 31-day month whose 1st falls on the last weekday
        // needs 6 + 31 = 37 cells.
        for(int i = 0; i < 42; i++) {

            // Each cell is firstDay plus i calendar days, keeping the same time of day.
            Calendar date = CalendarUtils.today();
            date.setTimeInMillis(firstDay);
            date.add(Calendar.DAY_OF_MONTH, i);
            calendarDays.add(date);
        }
        return calendarDays;
    }

}
