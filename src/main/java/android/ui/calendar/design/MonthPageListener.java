/*
 * Keeps the hidden week pager on the month pager's date. When a month page is selected, the date
 * at that position is looked up, and the week pager jumps without animation to the page holding
 * it. Scroll callbacks are ignored. Nothing moves if either adapter is missing or the page has no
 * date.
 */
package android.ui.calendar.design;

import android.support.v4.view.ViewPager;
import android.ui.calendar.CalendarPagerAdapter;
import android.ui.calendar.week.WeekPagerAdapter;
import android.view.View;

import java.util.Calendar;

class MonthPageListener implements ViewPager.OnPageChangeListener {
    private final CollapsingCalendarView owner;

    MonthPageListener(CollapsingCalendarView owner) {this.owner = owner;}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(final int position) {
        // Month page changes made by WeekPageListener while the week pager is visible fail this
        // check, so the two listeners do not echo each other.
        if (owner.weekPager.getVisibility() == View.GONE) {
            final CalendarPagerAdapter currentAdapter = owner.monthPager
                    .getCalendarPagerAdapter();
            final WeekPagerAdapter nextViewAdapter = owner.weekPager
                    .getCalendarPagerAdapter();
            if (currentAdapter != null && nextViewAdapter != null) {
                Calendar calendar = currentAdapter.getDateAt(position);
                if (calendar != null) {
                    int pagerPosition = nextViewAdapter.getPositionForDate(calendar);
                    owner.weekPager.setCurrentItem(pagerPosition, false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
