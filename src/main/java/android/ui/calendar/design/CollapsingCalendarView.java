/*
 * Builds a calendar that sits inside an AppBarLayout and switches between a month pager and a week
 * pager as the app bar collapses and expands. setup() adds both pagers as children, and the
 * builder-style setters store the date range, first weekday, row height, renderer and callback.
 * apply() turns those settings into fresh adapters wired to the helper callbacks and page
 * listeners. Once the view is attached to an AppBarLayout, OffsetListener reacts to each scroll
 * offset: it shifts the month pager's top margin, shows the week pager only at the collapsed
 * height, and turns the newly shown pager to the other pager's date. The helpers read the
 * package-private pager and callback fields and use the week pager's visibility to tell which
 * pager is active.
 */
package android.ui.calendar.design;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.ui.calendar.CalendarComponent;
import android.ui.calendar.CalendarPager;
import android.ui.calendar.CalendarPagerAdapter;
import android.ui.calendar.CalendarView;
import android.ui.calendar.util.CalendarUtils;
import android.ui.calendar.month.CalendarMonthViewPager;
import android.ui.calendar.week.WeekPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.security.InvalidParameterException;
import java.util.Calendar;

public class CollapsingCalendarView extends FrameLayout
        implements CalendarComponent {
    /**
     * A plain subclass: checkLayoutParams accepts only this type, and OffsetListener casts the
     * month pager's params to it, so every child must carry it.
     */
    public static class CollapsingLayoutParams extends FrameLayout.LayoutParams {
        public CollapsingLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CollapsingLayoutParams(int width, int height) {
            super(width, height);
        }

        public CollapsingLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Keeps state between offset callbacks. lastOffset is the previous offset, compared with the
     * new one to tell collapsing (offset falling) from expanding (offset rising). anchorDate is
     * the week pager's date captured when switching back to months, and it is kept until the bar
     * is fully expanded.
     */
    private class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
        private int lastOffset;
        private Calendar anchorDate;
        private int lastPagerOffset;

        // Shows the week pager when the app bar is fully collapsed and the month pager otherwise,
        // shifting the month pager along with the scroll offset.
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            final CalendarMonthViewPager monthPager = CollapsingCalendarView.this.monthPager;
            final WeekPager weekPager = CollapsingCalendarView.this.weekPager;
            if (monthPager == null || weekPager == null) {
                return;
            }

            // AppBarLayout reports an offset of zero when expanded and a negative value while
            // scrolled up, so height + offset is the height still on screen. For example, height
            // 600 and offset -500 leave 100, which counts as collapsed when the minimum height is
            // 100.
            int height = Math.max(getHeight(), getMeasuredHeight());
            int collapsedHeight = ViewCompat.getMinimumHeight(CollapsingCalendarView.this);
            int absOffset = height + offset;

            int pagerOffset = 0;

            // Any position short of fully collapsed while the week pager is still shown means
            // expansion has begun. The week's current date becomes the anchor, and the month pager
            // is turned to the page holding that date before it is positioned.
            boolean weekToMonth = absOffset != collapsedHeight
                    && CollapsingCalendarView.this.weekPager.getVisibility() == VISIBLE;
            if (weekToMonth) {
                anchorDate = getPagerFirstDate(CollapsingCalendarView.this.weekPager);
                CollapsingCalendarView.this.weekPager.setVisibility(View.GONE);
                CollapsingCalendarView.this.monthPager.setVisibility(VISIBLE);
                syncPager(CollapsingCalendarView.this.weekPager, CollapsingCalendarView
                        .this.monthPager, null);
            }

            CalendarPagerAdapter monthAdapter = monthPager.getCalendarPagerAdapter();
            if (monthAdapter != null) {
                // pagerOffset is the scroll distance at which the month pager starts to move. It
                // is the top of the anchor date's view, or of the current view when there is no
                // anchor, less half a row height.
                View view = anchorDate != null ? monthAdapter.getViewForDate(anchorDate) : monthAdapter
                        .getCurrentView();
                if (view != null) {
                    pagerOffset = view.getTop() - rowHeight / 2;
                }
                // When there is no laid-out view, or its top is exactly half a row, the distance
                // is estimated from the cell index instead. For example, rowHeight 10, current row
                // height 40 and index 3 give 10*3 + 40*3 = 150. An index of zero or less leaves
                // pagerOffset at 0.
                if (pagerOffset == 0) {
                    int cellMultiplier = anchorDate != null
                            ? monthAdapter.getCellIndexForDate(anchorDate)
                            : monthAdapter.getCurrentDayOffset();
                    if (cellMultiplier > 0) {
                        pagerOffset = rowHeight * cellMultiplier
                                + monthAdapter.getCurrentRowHeight() * cellMultiplier;
                    }
                }
            }

            // Right after switching back from weeks while still scrolled, the top margin is set
            // afresh rather than adjusted. For example, height 600, collapsed height 100 and
            // pagerOffset 150 give -150 + 500 = 350.
            if (weekToMonth && lastOffset < 0) {
                CollapsingLayoutParams params = (CollapsingLayoutParams) monthPager.getLayoutParams();
                params.topMargin = -pagerOffset
                        + (height - collapsedHeight);
                monthPager.setLayoutParams(params);
            }

            // While collapsing past pagerOffset, each step's scroll distance is added to the top
            // margin, so the month pager moves down by as much as the app bar moves up.
            // params.height is held at the full height so the pager keeps its size.
            if (offset < lastOffset) {
                if (Math.abs(offset) >= pagerOffset) {
                    if (Math.abs(lastOffset) > pagerOffset) {
                        CollapsingLayoutParams params = (CollapsingLayoutParams) monthPager
                                .getLayoutParams();
                        params.height = height;
                        params.topMargin += (lastOffset - offset);
                        monthPager.setLayoutParams(params);
                    } else {
                        // This step crosses the threshold, so only the part beyond it counts. For
                        // example, pagerOffset 150, lastOffset -140 and offset -160 add -150 + 160
                        // = 10.
                        CollapsingLayoutParams params = (CollapsingLayoutParams) monthPager
                                .getLayoutParams();
                        params.height = height;
                        params.topMargin += (-pagerOffset - offset);
                        monthPager.setLayoutParams(params);
                    }
                }
            } else if (offset > lastOffset) {
                if (Math.abs(lastOffset) >= pagerOffset) {
                    if (Math.abs(offset) > pagerOffset) {
                        CollapsingLayoutParams params = (CollapsingLayoutParams) monthPager
                                .getLayoutParams();
                        params.height = height;
                        params.topMargin += (lastOffset - offset);
                        monthPager.setLayoutParams(params);
                    } else {
                        // For example, pagerOffset 150, lastOffset -160 and offset -140 add -160 +
                        // 150 = -10, cancelling the 10 added on the way up.
                        CollapsingLayoutParams params = (CollapsingLayoutParams) monthPager
                                .getLayoutParams();
                        params.height = height;
                        params.topMargin += (lastOffset + pagerOffset);
                        monthPager.setLayoutParams(params);
                    }
                }
            }

            // Reaching exactly the collapsed height while the month pager is shown swaps to the
            // week pager. The week pager is turned to the anchor date if one was captured, and
            // otherwise to the month pager's current date.
            boolean monthToWeek = absOffset == collapsedHeight
                    && CollapsingCalendarView.this.weekPager.getVisibility() == View.GONE;
            if (monthToWeek) {
                CollapsingCalendarView.this.monthPager.setVisibility(View.GONE);
                CollapsingCalendarView.this.weekPager.setVisibility(VISIBLE);
                syncPager(CollapsingCalendarView.this.monthPager, CollapsingCalendarView
                        .this.weekPager, anchorDate);
            }

            // Only full expansion clears the anchor, so collapsing and expanding partway keep
            // aligning on the same date.
            if (offset == 0) {
                anchorDate = null;
            }

            lastPagerOffset = pagerOffset;
            // lastOffset is stored at the end so the next call compares against this offset;
            // before the first call it is 0.
            lastOffset = offset;
        }

        private Calendar getPagerFirstDate(CalendarPager<?> pager) {
            CalendarPagerAdapter adapter = pager.getCalendarPagerAdapter();
            if (adapter != null) {
                return adapter.getCurrentDate();
            }
            return null;
        }

        /**
         * Turns last to the page holding anchorDate, or to first's current date when no anchor is
         * given. The jump is not animated. Nothing happens if either adapter is missing, there is
         * no date, or the date has no page (position -1).
         */
        private void syncPager(CalendarPager<?> first, CalendarPager<?> last, Calendar anchorDate) {
            CalendarPagerAdapter currentAdapter = first.getCalendarPagerAdapter();
            CalendarPagerAdapter nextViewAdapter = last
                    .getCalendarPagerAdapter();
            if (currentAdapter != null && nextViewAdapter != null) {
                if (anchorDate == null) {
                    anchorDate = currentAdapter.getCurrentDate();
                }
                if (anchorDate != null) {
                    int pagerPosition = nextViewAdapter.getPositionForDate(anchorDate);
                    if (pagerPosition != -1) {
                        last.setCurrentItem(pagerPosition, false);
                    }
                }
            }
        }
    }

    /**
     * A single instance, so the same object is added in onAttachedToWindow and removed in
     * onDetachedFromWindow.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetListener = new OffsetListener();

    /**
     * Package-private so the helper callbacks and page listeners can reach the pagers directly.
     */
    CalendarMonthViewPager monthPager;

    /**
     * The week pager starts GONE and becomes visible only at the collapsed height; its visibility
     * decides which pager's events reach callback.
     */
    WeekPager weekPager;

    /**
     * Client listener, which may be null. The helper callbacks forward only events from the pager
     * currently shown.
     */
    CalendarPagerAdapter.OnDateSelectedListener callback;
    /**
     * Written by WeekPageListener with the last week page selected while the week pager was
     * visible.
     */
    int selectedWeekPage;
    /**
     * Each pager has its own callback, so a selection in one pager can be copied into the other.
     */
    private final CalendarPagerAdapter.OnDateSelectedListener monthCallback;    private CalendarPagerAdapter.OnDateSelectedListener weekCallback;
    private ViewPager.OnPageChangeListener weekPageListener;
    /**
     * The page listeners keep the two pagers on the same date; firstDayOfWeek defaults to Sunday.
     */
    private ViewPager.OnPageChangeListener monthPageListener;    private int firstDayOfWeek;
    /**
     * Both bounds start at today's date until setMinDate or setMaxDate changes them; they reach
     * the adapters only in apply().
     */
    private final Calendar minDate = CalendarUtils.today();
    private final Calendar maxDate = CalendarUtils.today();
    private CalendarView.DayRenderer renderer;

    /**
     * rowHeight is in pixels and stays 0 until setRowHeightResource is called; it feeds the
     * adapters' cell padding and OffsetListener's pagerOffset. The initializer block runs before
     * any constructor body, so the helpers exist before setup(); their constructors only store the
     * owner.
     */
    private int rowHeight;    {
        firstDayOfWeek = Calendar.SUNDAY;
        monthCallback = new MonthCallback(this);
        monthPageListener = new MonthPageListener(this);
        weekCallback = new WeekCallback(this);
        weekPageListener = new WeekPageListener(this);
    }

    public CollapsingCalendarView(Context context) {
        super(context);
        setup();
    }

    public CollapsingCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CollapsingCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CollapsingCalendarView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    /**
     * Creates both pagers once per instance. The month pager fills the view from the top. The week
     * pager starts GONE at the bottom, with its height taken from the minimum height at this
     * moment. setClipChildren(false) lets pager content draw beyond its bounds.
     */
    private void setup() {
        Context context = getContext();
        monthPager = new CalendarMonthViewPager(context);
        monthPager.setClipChildren(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CollapsingLayoutParams params = new CollapsingLayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP;
            addView(monthPager, params);
        } else {
            CollapsingLayoutParams params = new CollapsingLayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP;
            addView(monthPager, params);
        }

        weekPager = new WeekPager(context);
        weekPager.setVisibility(View.GONE);
        weekPager.setClipChildren(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CollapsingLayoutParams weekParams = new CollapsingLayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            weekParams.height = ViewCompat.getMinimumHeight(this);
            weekParams.gravity = Gravity.BOTTOM;
            addView(weekPager, weekParams);
        } else {
            CollapsingLayoutParams params = new CollapsingLayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = ViewCompat.getMinimumHeight(this);
            params.gravity = Gravity.BOTTOM;
            addView(weekPager, params);
        }
    }

    /**
     * A position at or past the adapter's count is ignored. The pager must already have the
     * adapter that apply() creates.
     */
    private void setupMonthPager(int position) {
        if (monthPager != null && position < monthPager.getCalendarPagerAdapter().getCount()) {
            monthPager.setCurrentItem(position);
        }
    }

    private void setupWeekPager(int position) {
        if (weekPager != null && position < weekPager.getCalendarPagerAdapter().getCount()) {
            weekPager.setCurrentItem(position);
        }
    }

    public void goToToday(boolean forceRelayout) {
        goToDate(CalendarUtils.today(), forceRelayout);
    }

    /**
     * Takes a Calendar weekday constant such as Calendar.MONDAY; it reaches the adapters only on
     * the next apply().
     */
    public CollapsingCalendarView setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        return this;
    }

    /**
     * Steps one page from the current item; setupMonthPager drops a position past the last page.
     */
    public void showNextMonth() {
        if (monthPager != null) {
            setupMonthPager(monthPager.getCurrentItem() + 1);
        }
    }

    public void showNextWeek() {
        if (weekPager != null) {
            int nextPosition = weekPager.getCurrentItem() + 1;
            setupWeekPager(nextPosition);
        }
    }

    public void showPreviousMonth() {
        if (monthPager != null) {
            setupMonthPager(monthPager.getCurrentItem() - 1);
        }
    }

    public void showPreviousWeek() {
        if (weekPager != null) {
            setupWeekPager(weekPager.getCurrentItem() - 1);
        }
    }

    /**
     * Calls refreshIfIdle on each pager's adapter and skips a pager that has none.
     */
    public void refresh() {
        refreshPager(monthPager);
        refreshPager(weekPager);
    }

    /**
     * Throws if no renderer is set. Otherwise builds a new adapter for each pager from the current
     * settings, so setters called later take effect only on the next apply(). Removing each page
     * listener before adding it back leaves a single registration across repeated calls.
     */
    public void apply() {
        if (renderer == null) {
            throw new InvalidParameterException("The rendererAdapter is null");
        }
        {
            monthPager.removeOnPageChangeListener(monthPageListener);
            CalendarPagerAdapter monthPagerAdapter = monthPager.createAdapter();
            monthPagerAdapter.setCellPadding(rowHeight);
            monthPagerAdapter.setFirstDayOfWeek(firstDayOfWeek);
            monthPagerAdapter.setDateRange(minDate, maxDate);
            monthPagerAdapter.setCallback(monthCallback);
            monthPagerAdapter.setRenderer(renderer);
            monthPagerAdapter.apply();
            monthPager.addOnPageChangeListener(monthPageListener);
        }
        {
            weekPager.removeOnPageChangeListener(weekPageListener);
            CalendarPagerAdapter weekPagerAdapter = weekPager.createAdapter();
            weekPagerAdapter.setCellPadding(rowHeight);
            weekPagerAdapter.setFirstDayOfWeek(firstDayOfWeek);
            weekPagerAdapter.setDateRange(minDate, maxDate);
            weekPagerAdapter.setCallback(weekCallback);
            weekPagerAdapter.setRenderer(renderer);
            weekPagerAdapter.apply();
            weekPager.addOnPageChangeListener(weekPageListener);
        }
    }

    /**
     * Takes a dimension resource id and stores its value in whole pixels.
     */
    public CollapsingCalendarView setRowHeightResource(int rowHeight) {
        this.rowHeight = getResources().getDimensionPixelOffset(rowHeight);
        return this;
    }

    /**
     * Any other params fail this check, so ViewGroup converts them through
     * generateLayoutParams(LayoutParams) when a child is added; OffsetListener's casts depend on
     * this.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CollapsingLayoutParams;
    }

    /**
     * Queues the date on both adapters through queueDate, whereas goToDate calls selectDate with
     * forceRelayout.
     */
    public void selectDate(Calendar date) {
        selectDateOnPager(monthPager, date);
        selectDateOnPager(weekPager, date);
    }

    /**
     * Only a direct AppBarLayout parent gets the offset listener; under any other parent the view
     * never switches pagers. fitsSystemWindows is copied from the parent and insets are requested
     * again so the view receives window insets the same way.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ViewCompat.setFitsSystemWindows(this, ViewCompat.getFitsSystemWindows((View) parent));
            // Follow the app bar's scroll offset to switch between the month and week pagers
            ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
            ViewCompat.requestApplyInsets(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before super so the app bar keeps no reference to the detached view.
        final ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * month is 1-based and shifted to Calendar's 0-based field, so month 1 becomes
     * Calendar.JANUARY; the time of day from today is kept.
     */
    public CollapsingCalendarView setMaxDate(int year, int month, int date) {
        this.maxDate.set(year, month - 1, date);
        return this;
    }

    public CollapsingCalendarView setMinDate(int year, int month, int date) {
        this.minDate.set(year, month - 1, date);
        return this;
    }

    /**
     * Does nothing for a pager that has no adapter.
     */
    private void applyDateToPager(CalendarPager<?> calendarPager, Calendar calendar, boolean
            forceRelayout) {
        final CalendarPagerAdapter adapter = calendarPager.getCalendarPagerAdapter();
        if (adapter != null) {
            adapter.selectDate(calendar, forceRelayout);
        }
    }

    public CollapsingCalendarView setCallback(CalendarPagerAdapter.OnDateSelectedListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Children added without params fill the view.
     */
    @Override
    protected CollapsingLayoutParams generateDefaultLayoutParams() {
        return new CollapsingLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public CollapsingCalendarView setRenderer(CalendarView.DayRenderer rendererAdapter) {
        this.renderer = rendererAdapter;
        return this;
    }

    @Override
    public CollapsingLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CollapsingLayoutParams(getContext(), attrs);
    }

    private void selectDateOnPager(CalendarPager<?> calendarPager, Calendar calendar) {
        final CalendarPagerAdapter adapter = calendarPager.getCalendarPagerAdapter();
        if (adapter != null) {
            adapter.queueDate(calendar);
        }
    }

    /**
     * Selects the same date on both adapters so the month and week views agree, passing
     * forceRelayout through unchanged.
     */
    public void goToDate(Calendar date, boolean forceRelayout) {
        applyDateToPager(monthPager, date, forceRelayout);
        applyDateToPager(weekPager, date, forceRelayout);
    }

    @Override
    protected CollapsingLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CollapsingLayoutParams(p);
    }

    private void refreshPager(CalendarPager<?> calendarPager) {
        final CalendarPagerAdapter adapter = calendarPager.getCalendarPagerAdapter();
        if (adapter != null) {
            adapter.refreshIfIdle();
        }
    }
}
