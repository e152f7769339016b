/*
 * Shows a list of day Calendars in a CalendarView grid, one cell per day, with the view for each
 * cell created and filled by a DayRenderer. A caller configures it through chained setters, then
 * calls apply(), which checks the renderer and list and attaches the adapter to its view. The date
 * setters copy year, month and day into Calendars the adapter owns. Every bind passes these dates
 * to the holder. The remaining helpers map a date to a list position, to a week row of seven
 * cells, or to the visible child view for that cell.
 */
package android.ui.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.ui.calendar.util.CalendarUtils;
import android.view.View;
import android.view.ViewGroup;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.List;

public class CalendarRendererAdapter extends RecyclerView.Adapter<CalendarRendererAdapter.DayViewHolder>
        implements CalendarComponent {

    public CalendarRendererAdapter(Context context, CalendarView calendarView) {
        this.context = context;
        this.calendarView = calendarView;
    }

    /**
     * Holds one day cell; its item view comes from the renderer's createView, so the renderer
     * decides the layout of every cell.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {

        public DayViewHolder(Context context, CalendarView.DayRenderer renderer, ViewGroup parent) {
            super(renderer.createView(context, parent));
        }

        /**
         * Compares only year and month, ignoring the day: base in March and second in April of the
         * same year gives true, and second in January of the next year gives true. The same month
         * gives false.
         */
        final boolean isAfter(final Calendar baseCalendar, final Calendar secondCalendar) {
            final int baseYear = baseCalendar.get(Calendar.YEAR);
            final int baseMonth = baseCalendar.get(Calendar.MONTH);

            final int secondYear = secondCalendar.get(Calendar.YEAR);
            final int secondMonth = secondCalendar.get(Calendar.MONTH);

            if (secondYear > baseYear) return true; // if we go forward a year
            if (secondYear == baseYear) {
                // if we stay in the same year, check if the next month is after if so return true
                return secondMonth > baseMonth;
            }
            return false;
        }

        /**
         * Same year-and-month comparison as isAfter, in the other direction; the same month gives
         * false.
         */
        final boolean isBefore(final Calendar baseCalendar, final Calendar secondCalendar) {
            final int baseYear = baseCalendar.get(Calendar.YEAR);
            final int baseMonth = baseCalendar.get(Calendar.MONTH);

            final int secondYear = secondCalendar.get(Calendar.YEAR);
            final int secondMonth = secondCalendar.get(Calendar.MONTH);

            if (secondYear < baseYear) return true; // if we go before a year
            if (secondYear == baseYear) {
                // if we stay in the same year, check if the previous month is before if so return true
                return secondMonth < baseMonth;
            }
            return false;
        }

        public void bind(CalendarView.DayRenderer renderer, Calendar minDate, Calendar maxDate,
                         Calendar minSelectableDate, Calendar maxSelectableDate, Calendar todayDate, Calendar selectedDate,
                         Calendar dayCalendar, int displayMode, DayCallback callback) {
            // The renderer gets the display range and the selected date, while the selectable
            // range is used only to decide whether the cell reacts to clicks.
            renderer.bind(itemView, minDate, maxDate, selectedDate, dayCalendar);

            final boolean enabled = CalendarUtils.isInRange(
                    minSelectableDate, maxSelectableDate,
                    dayCalendar
            );

            // The listener must be cleared in the else branch because holders are recycled: a day
            // outside the selectable range that reuses a holder would otherwise keep the click
            // listener of an earlier, enabled day.
            if (enabled) {
                itemView.setOnClickListener(new DayClickListener(this, displayMode, todayDate, dayCalendar, callback));
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

    public interface DayCallback {

        void onDayClick(View view, Calendar dayCalendar);

        void onDayTouch(View view, Calendar dayCalendar);

        void onDayLongClick(View view, Calendar dayCalendar);
    }

    private final Calendar minDate;
    private final Calendar maxDate;
    private final Calendar minSelectableDate;
    private final Calendar maxSelectableDate;
    /**
     * Passed to each bind as the todayDate argument, and from there to the click listener.
     */
    private final Calendar tappedDate = CalendarUtils.today();
    private final Calendar selectedDate = CalendarUtils.today();

    private int displayMode;
    private Context context;
    private CalendarView calendarView;
    private List<Calendar> calendars;
    private DayCallback callback;
    private CalendarView.DayRenderer renderer;

    {
        // All four range dates start out as today, until setRange or setSelectableRange copy other
        // days into them.
        minDate = CalendarUtils.today();
        maxDate = CalendarUtils.today();
        minSelectableDate = CalendarUtils.today();
        maxSelectableDate = CalendarUtils.today();
    }

    /**
     * Copies only year, month and day into the adapter's own instance, so the time of day stays
     * the one it was created with, and later changes to the argument do not reach the adapter.
     */
    public CalendarRendererAdapter setTappedDate(Calendar day) {
        tappedDate.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return this;
    }

    public CalendarRendererAdapter setSelectedDate(Calendar day) {
        selectedDate.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return this;
    }

    public CalendarRendererAdapter setRenderer(CalendarView.DayRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    /**
     * Keeps a reference to the list, not a copy; later binds read the list as it is at that
     * moment.
     */
    public CalendarRendererAdapter setCalendars(List<Calendar> calendars) {
        this.calendars = calendars;
        return this;
    }

    public CalendarRendererAdapter setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    /**
     * Lookup goes through List.indexOf, so it relies on Calendar.equals; a day not found gives -1,
     * which getViewAt turns into null.
     */
    public View getViewFor(Calendar calendar) {
        return getViewAt(calendars.indexOf(calendar));
    }

    /**
     * Turns an adapter position into a child index by offsetting from the first visible child: if
     * that child is position 14, position 16 is child 2. Positions that are off-screen, or not
     * laid out yet, give null.
     */
    public View getViewAt(int position) {
        if (position == -1) return null;

        final int childCount = calendarView.getChildCount();
        if (childCount <= 0) return null;

        final int firstPosition = calendarView.getChildAdapterPosition(calendarView.getChildAt(0));
        final int lastPosition = calendarView.getChildAdapterPosition(calendarView.getChildAt(childCount - 1));

        if (position >= firstPosition && position <= lastPosition)
            return calendarView.getChildAt(position - firstPosition);

        return null;
    }

    /**
     * Creates a fresh holder for the first item's view type and measures its view with values
     * taken from the view's width and height minus padding. It returns 0 when there is no layout
     * manager or no items.
     */
    public int getRowHeight() {
        if (calendarView.getLayoutManager() == null) return 0;

        if (getItemCount() <= 0) return 0;

        DayViewHolder holder = onCreateViewHolder(calendarView, getItemViewType(0));
        holder.itemView.measure(
                calendarView.getWidth() - calendarView.getPaddingLeft() - calendarView.getPaddingRight(),
                calendarView.getHeight() - calendarView.getPaddingTop() - calendarView.getPaddingBottom()
        );

        return holder.itemView.getMeasuredHeight();
    }

    public CalendarRendererAdapter setCallback(DayCallback callback) {
        this.callback = callback;
        return this;
    }

    public CalendarRendererAdapter setRange(Calendar min, Calendar max) {
        minDate.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH));
        maxDate.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH));
        return this;
    }

    public CalendarRendererAdapter setSelectableRange(Calendar min, Calendar max) {
        minSelectableDate.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH));
        maxSelectableDate.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH));
        return this;
    }

    /**
     * Both checks run before setAdapter, so the view never receives an adapter that has no
     * renderer or no days to bind.
     */
    public void apply() {
        if (renderer == null)
            throw new InvalidParameterException("The rendererAdapter is null");

        if (calendars == null || calendars.isEmpty())
            throw new InvalidParameterException("The calendars is null or empty");

        calendarView.setAdapter(this);
    }

    /**
     * Rows hold seven days, so position 16 falls in week 2 (16 / 7).
     */
    public int getWeekIndex(Calendar calendar) {
        int position = calendars.indexOf(calendar);
        return position / 7;
    }

    public int getSelectedWeek() {
        final int selectedPosition = getSelectedPosition();
        return selectedPosition / 7;
    }

    public View getSelectedView() {
        return getViewAt(getSelectedPosition());
    }

    /**
     * Linear scan that matches on year and month only; a week spanning two months matches both of
     * them.
     */
    public boolean containsMonth(Calendar calendar) {
        for (Calendar item : calendars) {
            if (item.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    item.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                return true;
            }
        }
        return false;
    }

    public Calendar getSelectedDate() {
        int position = getSelectedPosition();
        if (position == -1) return null;

        return calendars.get(position);
    }

    /**
     * Uses the selected date when it lies inside the min/max range and is present in the list.
     * Otherwise it finds the first day in range, or falls back to the first item, and answers 0.
     * In display mode 1 it instead answers the first position of a later month, as the next
     * comment shows. An empty or missing list gives -1.
     */
    public int getSelectedPosition() {
        if (calendars == null || calendars.isEmpty()) return -1;

        int indexFound = -1;
        if (CalendarUtils.isInRange(minDate, maxDate, selectedDate))
            indexFound = calendars.indexOf(selectedDate);

        if (indexFound < 0) {
            // Find the first day inside the range
            Calendar firstInsideMonth = null;
            for (Calendar item : calendars) {
                if (CalendarUtils.isInRange(minDate, maxDate, item)) {
                    firstInsideMonth = item;
                    break;
                }
            }

            if (firstInsideMonth == null)
                firstInsideMonth = calendars.get(0);

            indexFound = 0;
            // Example: if the first day in range is the 28th, the loop returns the index of the
            // first item whose month or year comes after that day's month. A first day that is the
            // 1st keeps index 0.
            if (displayMode == 1 && firstInsideMonth.get(Calendar.DAY_OF_MONTH) > 1) {
                for (int i = 0; i < calendars.size(); i++) {
                    Calendar item = calendars.get(i);
                    if ((item.get(Calendar.YEAR) == firstInsideMonth.get(Calendar.YEAR) &&
                            item.get(Calendar.MONTH) > firstInsideMonth.get(Calendar.MONTH)) ||
                            item.get(Calendar.YEAR) > firstInsideMonth.get(Calendar.YEAR)) {
                        indexFound = i;
                        break;
                    }
                }
            }
        }

        return indexFound;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(context, renderer, parent);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // The bound day is read straight from the list at this position, so the list and the item
        // count must describe the same days.
        final Calendar day = calendars.get(position);
        holder.bind(
                renderer,
                minDate, maxDate, minSelectableDate, maxSelectableDate, tappedDate, selectedDate,
                day, displayMode, callback
        );
    }

    @Override
    public int getItemCount() {
        // With no list set, the grid shows no cells instead of failing.
        return calendars != null ? calendars.size() : 0;
    }
}
