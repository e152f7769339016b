/*
 * Builds a CollapsingCalendarView in a Robolectric activity and drives its month and week pagers
 * forward and back. Each test checks the dates each pager shows and the page events the callback
 * reports. setUp settles the view on March 10, 2021 and clears the events, so each test sees only
 * the events its own paging causes.
 */
package android.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.ui.calendar.design.CollapsingCalendarView;
import android.ui.calendar.util.CalendarUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The month and week pagers as the homework screen sets them up: weeks from Sunday, 1970 to 2170,
 * March 10, 2021 picked. Child 0 of the view is the month pager, child 1 the week pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPagingTest {

    /**
     * onDateSelected is logged as "page" and onDateSelectedWithState as "select"; the assertions
     * here expect only "page" entries.
     */
    private final List<String> events = new ArrayList<>();
    private CollapsingCalendarView calendar;
    private CalendarPager<?> months;
    private CalendarPager<?> weeks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new CollapsingCalendarView(activity);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinDate(1970, 1, 1)
                .setMaxDate(2170, 12, 31)
                .setCallback(new CalendarPagerAdapter.OnDateSelectedListener() {
                    @Override public void onDateSelected(CalendarPager<?> pager, Calendar date) { events.add("page " + ymd(date)); }
                    @Override public void onDateSelectedWithState(CalendarPager<?> pager, Calendar date, boolean touch) { events.add("select " + ymd(date)); }
                })
                .setRenderer(new CalendarView.DayRenderer() {
                    @Override public View createView(Context c, ViewGroup parent) { return new TextView(c); }
                    @Override public void bind(View view, Calendar min, Calendar max, Calendar selected, Calendar day) { }
                })
                .apply();
        // A fixed 700 by 600 size gives the pagers room to lay out, and idle() then runs the work
        // they post.
        activity.setContentView(calendar, new ViewGroup.LayoutParams(700, 600));
        months = (CalendarPager<?>) calendar.getChildAt(0);
        weeks = (CalendarPager<?>) calendar.getChildAt(1);
        idle();
        calendar.goToDate(day(2021, 3, 10), true);
        idle();
        // Events from the initial setup and goToDate are dropped here.
        events.clear();
    }

    @Test
    public void monthsPageForwardAndBackAndThePickedDayStaysPicked() {
        assertEquals("2021-03-10", ymd(months.getCalendarPagerAdapter().getCurrentDate()));

        calendar.showNextMonth();
        idle();
        calendar.showNextMonth();
        idle();
        // the hidden week pager follows to the first row of May, the week of April 25
        assertEquals("[page 2021-04-01, page 2021-05-01]", events.toString());
        // May 1, 2021 is a Saturday, so with Sunday-first weeks its first row starts on April 25.
        assertEquals("2021-04-25", ymd(weeks.getCalendarPagerAdapter().getDateForPosition(weeks.getCurrentItem())));

        // March's page was dropped on the way and is made again
        calendar.showPreviousMonth();
        idle();
        calendar.showPreviousMonth();
        idle();
        // The picked day survives the round trip even though March's page was rebuilt.
        assertEquals("2021-03-10", ymd(months.getCalendarPagerAdapter().getCurrentDate()));
        // March 10, 2021 is a Wednesday, so its Sunday-first week starts on March 7.
        assertEquals("2021-03-07", ymd(weeks.getCalendarPagerAdapter().getDateForPosition(weeks.getCurrentItem())));
    }

    @Test
    public void weeksPageWhileCollapsedAndTheMonthFollowsIntoApril() {
        // what the app bar's full collapse does
        months.setVisibility(View.GONE);
        weeks.setVisibility(View.VISIBLE);
        idle();
        assertEquals("2021-03-10", ymd(weeks.getCalendarPagerAdapter().getCurrentDate()));

        calendar.showNextWeek();
        idle();
        // Paging a week moves the current date to that week's Sunday, not to the same weekday.
        assertEquals("2021-03-14", ymd(weeks.getCalendarPagerAdapter().getCurrentDate()));
        for (int i = 0; i < 3; i++) {
            calendar.showNextWeek();
            idle();
        }
        assertEquals("[page 2021-03-14, page 2021-03-21, page 2021-03-28, page 2021-04-04]", events.toString());
        // After the week starting April 4, the hidden month pager shows April's page.
        assertEquals("2021-04-01", ymd(months.getCalendarPagerAdapter().getDateForPosition(months.getCurrentItem())));

        for (int i = 0; i < 4; i++) {
            calendar.showPreviousWeek();
            idle();
        }
        // Paging back onto the picked date's week restores March 10 itself rather than that week's
        // Sunday.
        assertEquals("2021-03-10", ymd(weeks.getCalendarPagerAdapter().getCurrentDate()));
        assertEquals("2021-03-01", ymd(months.getCalendarPagerAdapter().getDateForPosition(months.getCurrentItem())));
    }

    private static void idle() {
        // Drains the main looper so posted page changes and callbacks run before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String ymd(Calendar c) {
        // %tF formats the date as yyyy-MM-dd.
        return String.format("%tF", c);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = CalendarUtils.today();
        // Takes a 1-based month and converts it for Calendar's 0-based month field.
        calendar.set(year, month - 1, dayOfMonth);
        return calendar;
    }
}
