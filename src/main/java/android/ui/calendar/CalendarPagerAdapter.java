/*
 * A ViewPager adapter whose pages are CalendarView day grids; subclasses map positions to dates
 * and supply each page's days and ranges. instantiateItem builds and configures a page and records
 * it in renderers by position, destroyItem drops it, and the position getters read pages from
 * there, returning null or 0 for a page that isn't live. Configure with the setters, then call
 * apply, which needs a renderer and attaches the adapter and a scroll-tracking listener; queueDate
 * and refreshIfIdle defer their work while the pager moves. Long clicks on days reach
 * dispatchDateSelected through DayEventCallback, which updates every live page.
 */
package android.ui.calendar;

import app.paging.decoration.CompositeItemDecoration;
import app.paging.decoration.SpacingItemDecoration;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.ui.calendar.util.CalendarUtils;
import android.view.View;
import android.view.ViewGroup;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CalendarPagerAdapter
        extends PagerAdapter implements CalendarComponent {

    /**
     * Starts as the current day but is overwritten at the end of each dispatchDateSelected, so it
     * holds the last selected date; each newly built page receives it as its selected date.
     */
    protected final Calendar today;
    /**
     * Passed to every new page's setSelectableRange; the setters mutate these instances rather
     * than replacing them.
     */
    protected final Calendar minDate;
    protected final Calendar maxDate;
    /**
     * Pages currently instantiated, keyed by pager position; filled in instantiateItem and emptied
     * entry by entry in destroyItem.
     */
    protected final SparseArray<CalendarView> renderers;
    /**
     * Package-private so DayEventCallback can test and set it before dispatching a long-clicked
     * date.
     */
    final AtomicBoolean notifying = new AtomicBoolean(false);
    /**
     * Dates queued by queueDate while the pager is moving; they are replayed in order and cleared
     * once it goes idle.
     */
    private final List<Calendar> pendingDates = new ArrayList<>();
    private final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    private CalendarRendererAdapter.DayCallback dayCallback;
    /**
     * Mirrors the pager's scroll state via PageChangeListener; it starts idle, so before apply,
     * queueDate and refreshIfIdle act at once.
     */
    private int pageScrollState = ViewPager.SCROLL_STATE_IDLE;
    private ViewPager.OnPageChangeListener pageChangeListener;
    protected OnDateSelectedListener callback;
    protected CalendarView.DayRenderer rendererBuilder;
    protected CalendarPager<?> calendarPager;
    protected Context context;
    protected int firstDayOfWeek = Calendar.SUNDAY;
    protected int cellPadding;

    public CalendarPagerAdapter(Context context, CalendarPager<?> calendarPager) {
        this.minDate = CalendarUtils.today();
        this.maxDate = CalendarUtils.today();
        this.today = CalendarUtils.today();
        this.renderers = new SparseArray<>();
        this.dayCallback = new DayEventCallback(this);
        this.context = context;
        this.calendarPager = calendarPager;
    }

    /**
     * Redraws each live page by notifying its renderer adapter; the SparseArray is walked by index
     * with keyAt because its keys are sparse positions.
     */
    private void refreshRenderers() {
        if (renderers.size() > 0) {
            for (int i = 0; i < renderers.size(); i++) {
                int key = renderers.keyAt(i);
                CalendarView calendarView = renderers.get(key);
                if (calendarView != null) {
                    CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                    calendarRendererAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void selectToday(boolean notifyListeners) {
        Calendar todayDate = CalendarUtils.today();
        selectDate(todayDate, notifyListeners);
    }

    public CalendarPagerAdapter setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        return this;
    }

    /**
     * Reads the selected date of the live page at position; null when no page is instantiated
     * there or its renderer adapter is missing.
     */
    public Calendar getDateAt(int position) {
        if (renderers.size() > 0) {
            CalendarView calendarView = renderers.get(position);
            if (calendarView != null) {
                CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                if (calendarRendererAdapter != null) {
                    return calendarRendererAdapter.getSelectedDate();
                }
            }
        }
        return null;
    }

    /**
     * Returns the live page's selected week index, or 0 when the page isn't instantiated, so 0 is
     * also the answer for a missing page.
     */
    public int getDayOffsetAt(int position) {
        if (renderers.size() > 0) {
            CalendarView calendarView = renderers.get(position);
            if (calendarView != null) {
                CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                if (calendarRendererAdapter != null) {
                    return calendarRendererAdapter.getSelectedWeek();
                }
            }
        }
        return 0;
    }

    public View getViewAt(int position) {
        if (renderers.size() > 0) {
            CalendarView calendarView = renderers.get(position);
            if (calendarView != null) {
                CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                if (calendarRendererAdapter != null) {
                    return calendarRendererAdapter.getSelectedView();
                }
            }
        }
        return null;
    }

    public Calendar getCurrentDate() {
        return getDateAt(calendarPager.getCurrentItem());
    }

    /**
     * The row height in pixels of the page at position; 0 for a missing page.
     */
    public int getRowHeightAt(int position) {
        if (renderers.size() > 0) {
            CalendarView calendarView = renderers.get(position);
            if (calendarView != null) {
                CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                if (calendarRendererAdapter != null) {
                    return calendarRendererAdapter.getRowHeight();
                }
            }
        }
        return 0;
    }

    public int getCurrentDayOffset() {
        return getDayOffsetAt(calendarPager.getCurrentItem());
    }

    public View getCurrentView() {
        return getViewAt(calendarPager.getCurrentItem());
    }

    public int getCurrentRowHeight() {
        return getRowHeightAt(calendarPager.getCurrentItem());
    }

    public CalendarPagerAdapter setCellPadding(int cellPadding) {
        this.cellPadding = cellPadding;
        return this;
    }

    // refreshes now when idle, otherwise once scrolling settles
    public void refreshIfIdle() {
        // The flag only records that a refresh is owed; repeated calls during one scroll collapse
        // into a single refreshRenderers when the state returns to idle.
        if (pageScrollState == ViewPager.SCROLL_STATE_IDLE)
            this.refreshRenderers();
        else pendingRefresh.compareAndSet(false, true);
    }

    /**
     * Must run after setRenderer, or it throws. Removing the previous listener first keeps
     * repeated apply calls from stacking listeners. Each call installs a fresh PageChangeListener
     * whose first selection is reported again.
     */
    public void apply() {

        if (rendererBuilder == null)
            throw new InvalidParameterException("The rendererAdapter is null");

        if (pageChangeListener != null) {
            calendarPager.removeOnPageChangeListener(pageChangeListener);
            this.pageChangeListener = null;
        }

        calendarPager.setAdapter(this);
        this.pageChangeListener = new PageChangeListener();
        this.calendarPager.addOnPageChangeListener(pageChangeListener);

    }

    protected abstract int getFirstDayOfWeek();

    public CalendarPagerAdapter setCellPaddingRes(int cellPaddingRes) {
        this.cellPadding = context.getResources().getDimensionPixelOffset(cellPaddingRes);
        return this;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {

        container.removeView((View) object);
        renderers.remove(position);

    }

    public abstract Calendar getDateForPosition(int position);

    // applies the date now when idle, otherwise queues it until scrolling settles
    public void queueDate(Calendar date) {

        // indexOf relies on Calendar.equals, so a date equal to one already queued is not queued
        // twice.
        if (pageScrollState == ViewPager.SCROLL_STATE_IDLE)
            applyDate(date);
        else if (pendingDates.indexOf(date) == -1)
            pendingDates.add(date);

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // cellPadding, the date range, the renderer and the callback are read here, so changes
        // made after a page exists only reach pages built later.
        final CalendarView calendarView = new CalendarView(context);
        CompositeItemDecoration.ImageLoaderBuilder imageLoaderBuilder = new CompositeItemDecoration.ImageLoaderBuilder(context);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(context);

        builder.setVerticalSpacing(cellPadding, 1);
        builder.setTopEdge(cellPadding,.5f);
        builder.setBottomEdge(cellPadding,.5f);

        imageLoaderBuilder.add(builder.build());
        calendarView.setDecoration(imageLoaderBuilder.build());

        // The renderer adapter is fully configured and applied before the view is added and
        // recorded, so a page appears in renderers only after its adapter has been applied.
        CalendarRendererAdapter calendarRendererAdapter = calendarView.createAdapter();
        calendarRendererAdapter.setDisplayMode(getFirstDayOfWeek());
        calendarRendererAdapter.setTappedDate(getDateForPosition(position));
        calendarRendererAdapter.setRange(getMaxDateForPosition(position),getMinDateForPosition(position));

        calendarRendererAdapter.setSelectableRange(minDate, maxDate);
        calendarRendererAdapter.setCalendars(getItem(position));
        calendarRendererAdapter.setSelectedDate(today);

        calendarRendererAdapter.setCallback(dayCallback);
        calendarRendererAdapter.setRenderer(rendererBuilder);
        calendarRendererAdapter.apply();

        container.addView(calendarView);
        renderers.put(position, calendarView);
        return calendarView;
    }

    protected abstract Calendar getMinDateForPosition(int position);

    protected abstract Calendar getMaxDateForPosition(int position);

    /**
     * month is 1-based here and converted to Calendar's 0-based field, so 12 becomes
     * Calendar.DECEMBER (11); only year, month and day are changed.
     */
    public CalendarPagerAdapter setMaxDate(int year, int month, int day) {
        this.maxDate.set(year, month - 1, day);
        return this;
    }

    public CalendarPagerAdapter setMinDate(int year, int month, int day) {
        this.minDate.set(year, month - 1, day);
        return this;
    }

    public abstract int getPositionForDate(Calendar date);

    public int getCellIndexForDate(Calendar date) {
        return getCellIndexAtForDate(calendarPager.getCurrentItem(), date);
    }

    public View getViewForDate(Calendar date) {
        return getViewAtForDate(calendarPager.getCurrentItem(), date);
    }

    /**
     * Copies only year, month and day into the existing bounds, so later changes to the arguments
     * have no effect.
     */
    public CalendarPagerAdapter setDateRange(Calendar minDate, Calendar maxDate) {
        this.minDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        this.maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
        return this;
    }

    protected abstract void applyDate(Calendar date);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View getViewAtForDate(int position, Calendar date) {
        if (renderers.size() > 0) {
            CalendarView calendarView = renderers.get(position);
            if (calendarView != null) {
                CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                if (calendarRendererAdapter != null) {
                    return calendarRendererAdapter.getViewFor(date);
                }
            }
        }
        return null;
    }

    public CalendarPagerAdapter setCallback(OnDateSelectedListener callback) {
        this.callback = callback;
        return this;
    }

    public CalendarPagerAdapter setRenderer(CalendarView.DayRenderer rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        return this;
    }

    /**
     * Notifies the listener first, then gives every live page the new selection but redraws only
     * the pages holding the new date and the previous one. With the previous selection on page 3
     * and the new one on page 4, pages 3 and 4 redraw; if both are on page 4, only page 4 does.
     */
    void dispatchDateSelected(Calendar date, boolean supportTouch) {

        if (callback != null) {
            callback.onDateSelectedWithState(calendarPager, date, supportTouch);
        }

        int datePosition = getPositionForDate(date);
        // today still holds the previous selection here, because it is overwritten only after the
        // loop.
        int todayPosition = getPositionForDate(today);

        if (renderers.size() > 0) {

            for (int i = 0; i < renderers.size(); i++) {

                int key = renderers.keyAt(i);
                CalendarView calendarView = renderers.get(key);

                if (calendarView != null) {

                    CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();

                    if (calendarRendererAdapter != null) {

                        calendarRendererAdapter.setSelectedDate(date);
                        // only the pages holding the new and the previous selection are redrawn
                        if (key == datePosition || key == todayPosition && todayPosition != datePosition)
                            calendarRendererAdapter.notifyDataSetChanged();
                    }

                }
            }
        }

        // Must stay after the loop: setting it earlier would make todayPosition equal datePosition
        // and leave the old page undrawn.
        today.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Jumps to the date's page without animation before dispatching; notifyListeners reaches the
     * listener as supportTouch.
     */
    public void selectDate(Calendar date, boolean notifyListeners) {

        int position = getPositionForDate(date);
        calendarPager.setCurrentItem(position, false);
        dispatchDateSelected(date, notifyListeners);

    }

    /**
     * Returns the live page's week index for date, or 0 if the page isn't instantiated.
     */
    public int getCellIndexAtForDate(int position, Calendar date) {
        if (renderers.size() > 0) {
            CalendarView calendarView = renderers.get(position);
            if (calendarView != null) {
                CalendarRendererAdapter calendarRendererAdapter = calendarView.getCalendarRendererAdapter();
                if (calendarRendererAdapter != null) {
                    return calendarRendererAdapter.getWeekIndex(date);
                }
            }
        }
        return 0;
    }

    public abstract List<Calendar> getItem(int position);

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarPager<?> calendarPager, Calendar selectedDateForPage);
        void onDateSelectedWithState(CalendarPager<?> calendarPager, Calendar selectedDateForPage, boolean supportTouch);
    }

    /**
     * Tracks scroll state for deferred work and reports page changes to the listener as
     * onDateSelected.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * False until the first onPageSelected, which is reported even if its date equals
         * lastSelectedDate.
         */
        private final AtomicBoolean firstSelection = new AtomicBoolean(false);
        private final Calendar lastSelectedDate;

        private PageChangeListener() {
            this.lastSelectedDate = CalendarUtils.today();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            pageScrollState = state;

            if (state == ViewPager.SCROLL_STATE_IDLE) {

                // The state is already idle, so any queueDate call made from applyDate goes
                // straight to applyDate and the list is not changed while it is iterated.
                if (pendingDates != null && pendingDates.isEmpty() == false) {
                    for (Calendar date : pendingDates) {
                        applyDate(date);
                    }
                    pendingDates.clear();
                }

                // compareAndSet consumes the flag, so the refresh runs once per idle transition.
                if (pendingRefresh.compareAndSet(true, false)) {
                    refreshRenderers();
                }

            }
        }

        @Override
        public void onPageSelected(int position) {
            Calendar date = getDateForPosition(position);
            // always reported the first time, afterwards only when the date changes
            if (firstSelection.compareAndSet(false, true) || date.getTimeInMillis() != lastSelectedDate.getTimeInMillis()) {
                if (callback != null) {
                    callback.onDateSelected(calendarPager, date);
                }
                // Only year, month and day are copied; the other fields keep the values
                // lastSelectedDate was created with.
                lastSelectedDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

}
