/*
 * RecyclerView that lays day cells out in a seven-column grid. Pairing it with a
 * CalendarRendererAdapter through createAdapter makes that adapter use this view for setAdapter,
 * child lookups and row measurement. DayRenderer is the contract a caller implements to create and
 * fill each day cell.
 */
package android.ui.calendar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.calendar.util.CalendarUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

public class CalendarView extends RecyclerView implements CalendarComponent {

    public CalendarView(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        // Seven columns, one per weekday, so each grid row is one week of the adapter's list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
    }

    private ItemDecoration decoration;

    /**
     * Replaces the decoration set before, if any.
     */
    public void setDecoration(ItemDecoration decoration) {
        // Removing the previous one first means this method keeps at most one of its decorations
        // attached; passing null only removes it.
        if (this.decoration != null) {
            removeItemDecoration(this.decoration);
        }
        this.decoration = decoration;
        if (decoration != null) {
            addItemDecoration(decoration);
        }
    }

    public CalendarRendererAdapter createAdapter() {
        return new CalendarRendererAdapter(getContext(), this);
    }

    /**
     * Null when no adapter is set or when the adapter is of a different type.
     */
    public CalendarRendererAdapter getCalendarRendererAdapter() {
        Adapter adapter = getAdapter();

        if (adapter != null && adapter instanceof CalendarRendererAdapter)
            return (CalendarRendererAdapter) adapter;

        return null;
    }

    /**
     * Subclasses build the cell view in createView and fill it in bind; the two final helpers give
     * them range checks and the day-of-month text.
     */
    public static abstract class DayRenderer implements CalendarComponent {

        protected final boolean isInRange(final Calendar minDate, final Calendar maxDate, final Calendar checker) {
            return CalendarUtils.isInRange(minDate, maxDate, checker);
        }

        protected final String formatDay(final Calendar day) {
            return String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        }

        public abstract View createView(Context context, ViewGroup parent);

        public abstract void bind(View view, Calendar minDate, Calendar maxDate, Calendar selectedDay, Calendar day);
    }
}
