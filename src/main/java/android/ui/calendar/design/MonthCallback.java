/*
 * Passes date selections from the month pager's adapter to the owner's client callback, but only
 * while the week pager is GONE, that is, while the month pager is shown. When a day's selection
 * state changes, the date is also selected on the week adapter. If that fires WeekCallback, its
 * visibility check drops the event, so the client hears each selection once and the two callbacks
 * cannot bounce events between them.
 */
package android.ui.calendar.design;

import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;
import android.view.View;

import java.util.Calendar;

class MonthCallback implements CalendarPagerAdapter.OnDateSelectedListener {
    private final CollapsingCalendarView owner;

    MonthCallback(CollapsingCalendarView owner) {this.owner = owner;}

    @Override
    public void onDateSelected(CalendarPager<?> pager, Calendar calendar) {
        if (owner.weekPager.getVisibility() == View.GONE && owner.callback != null) {
            owner.callback.onDateSelected(pager, calendar);
        }
    }

    @Override
    public void onDateSelectedWithState(CalendarPager<?> pager, Calendar calendar, boolean
            daySelectionChanged) {
        if (owner.weekPager.getVisibility() == View.GONE) {
//            Если изменилось состояние ячейки - изменяем состояние ячейки в другом пейджере
            if (daySelectionChanged) {
                final CalendarPagerAdapter adapter =
                        owner.weekPager.getCalendarPagerAdapter();
                if (adapter != null) {
//                    Обновляем вьюшку
                    adapter.selectDate(calendar, false);
                }
            }
            if (owner.callback != null) {
                owner.callback.onDateSelectedWithState(pager, calendar,
                        daySelectionChanged);
            }
        }
    }
}
