/*
 * Builds a 42-cell adapter for March 2021 from a CalendarView. It checks how a selected date maps
 * to a cell and row. It also checks which callback a tap on each kind of cell reaches, given the
 * selectable range and display mode.
 */
package android.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.ui.calendar.util.CalendarUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month page: March 2021 laid out from Sunday, so cell 0 is February 28 and cell n is March n.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarRendererAdapterTest {

    private final List<String> events = new ArrayList<>();
    private CalendarView calendarView;
    private CalendarRendererAdapter adapter;
    private List<Calendar> days;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        calendarView = new CalendarView(context);
        // March 1, 2021 is a Monday, so its Sunday-first week starts on February 28.
        Calendar start = CalendarUtils.startOfWeek(day(2021, 3, 1), Calendar.SUNDAY);
        days = new ArrayList<>();
        // 42 cells give six rows of seven, enough for any month; here cells 1 to 31 are March and
        // 32 onward are April.
        for (int i = 0; i < 42; i++) {
            Calendar cell = (Calendar) start.clone();
            cell.add(Calendar.DAY_OF_MONTH, i);
            days.add(cell);
        }
        adapter = calendarView.createAdapter()
                .setDisplayMode(Calendar.MONDAY)
                .setTappedDate(day(2021, 3, 1))
                .setRange(day(2021, 3, 1), day(2021, 3, 31))
                .setSelectableRange(day(2021, 2, 1), day(2021, 4, 30))
                .setCalendars(days)
                .setRenderer(new CalendarView.DayRenderer() {
                    @Override public View createView(Context c, ViewGroup parent) { return new TextView(c); }
                    @Override public void bind(View view, Calendar min, Calendar max, Calendar selected, Calendar d) { }
                })
                .setCallback(new CalendarRendererAdapter.DayCallback() {
                    // The logged labels tie each callback to the case that reaches it: onDayClick
                    // for the next month, onDayTouch for the previous month, and onDayLongClick
                    // for this month.
                    @Override public void onDayClick(View view, Calendar d) { events.add("next " + d.get(Calendar.DAY_OF_MONTH)); }
                    @Override public void onDayTouch(View view, Calendar d) { events.add("previous " + d.get(Calendar.DAY_OF_MONTH)); }
                    @Override public void onDayLongClick(View view, Calendar d) { events.add("select " + d.get(Calendar.DAY_OF_MONTH)); }
                });
        adapter.apply();
    }

    @Test
    public void theSelectedDayIsFoundInsideTheMonthAndOtherwiseTheFirstRowIsUsed() {
        assertEquals(day(2021, 2, 28), days.get(0));

        adapter.setSelectedDate(day(2021, 3, 10));
        // Cell n is March n, so March 10 is cell 10 and its row is 10 / 7 = 1.
        assertEquals(10, adapter.getSelectedPosition());
        assertEquals(1, adapter.getSelectedWeek());
        assertEquals(day(2021, 3, 10), adapter.getSelectedDate());
        // March 31 is cell 31, so its row is 31 / 7 = 4.
        assertEquals(4, adapter.getWeekIndex(day(2021, 3, 31)));

        // Both dates fall outside the March range, so the position falls back to 0, the first row.
        adapter.setSelectedDate(day(2021, 2, 28));
        assertEquals(0, adapter.getSelectedPosition());
        adapter.setSelectedDate(day(2021, 4, 2));
        assertEquals(0, adapter.getSelectedPosition());
    }

    @Test
    public void tappingADayOfTheNextOrPreviousMonthPagesAndADayOfThisMonthSelects() {
        // Cell 0 is February 28, cell 32 is April 1 and cell 15 is March 15.
        click(0);
        click(32);
        click(15);
        assertEquals("[previous 28, next 1, select 15]", events.toString());

        adapter.setSelectableRange(day(2021, 3, 1), day(2021, 3, 31));
        // With the selectable range narrowed to March, February 28 gets no click listener at all.
        assertFalse(bind(0).itemView.hasOnClickListeners());

        adapter.setSelectableRange(day(2021, 2, 1), day(2021, 4, 30)).setDisplayMode(Calendar.SUNDAY);
        // In SUNDAY display mode, a tap on April 1 selects it instead of paging.
        click(32);
        assertEquals("select 1", events.get(events.size() - 1));
    }

    private CalendarRendererAdapter.DayViewHolder bind(int position) {
        // Each call builds a new holder parented to calendarView and binds it to the given cell.
        CalendarRendererAdapter.DayViewHolder holder = adapter.onCreateViewHolder(calendarView, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void click(int position) {
        bind(position).itemView.performClick();
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = CalendarUtils.today();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar;
    }
}
