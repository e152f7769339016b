/*
 * Keeps the hidden month pager on the week pager's date. When a week page is selected, the
 * position is stored in selectedWeekPage, the week's date is looked up, and the month pager jumps
 * without animation to the page holding it. Scroll callbacks are ignored.
 */
package android.ui.calendar.design;

import android.support.v4.view.ViewPager;
import android.ui.calendar.month.MonthPagerAdapter;
import android.ui.calendar.week.WeekPagerAdapter;
import android.view.View;

import java.util.Calendar;

class WeekPageListener implements ViewPager.OnPageChangeListener {
    private final CollapsingCalendarView owner;

    WeekPageListener(CollapsingCalendarView owner) {this.owner = owner;}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(final int position) {
        // Week page changes made by MonthPageListener or OffsetListener while the month pager is
        // shown fail this check, so selectedWeekPage is not updated by them and the listeners do
        // not echo each other.
        if (owner.weekPager.getVisibility() == View.VISIBLE) {
            owner.selectedWeekPage = position;
            final MonthPagerAdapter currentAdapter = owner
                    .monthPager
                    .getCalendarPagerAdapter();
            final WeekPagerAdapter nextViewAdapter = owner.weekPager
                    .getCalendarPagerAdapter();
            if (currentAdapter != null && nextViewAdapter != null) {
                Calendar calendar = nextViewAdapter.getDateAt(position);
                if (calendar != null) {
                    int pagerPosition = currentAdapter.getPositionForDate(calendar);
                    owner.monthPager.setCurrentItem(pagerPosition,
                            false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
