/*
 * Base ViewPager for calendar pagers. Each subclass hands back its own typed pager adapter, and
 * the paging helpers move exactly one page forward or back, never past the adapter's page range.
 */
package android.ui.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CalendarPager<CPA extends CalendarPagerAdapter> extends ViewPager {

    public CalendarPager(Context context) {
        super(context);
    }

    public CalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns true after the first measure pass and then stays true; onMeasure sets it only after
     * the superclass has finished measuring.
     */
    private final AtomicBoolean measured = new AtomicBoolean(false);

    public abstract CPA getCalendarPagerAdapter();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measured.set(true);
    }

    /**
     * Moves one page forward; on the last page, or when no adapter is set, nothing happens.
     */
    public void nextPage(boolean smoothScroll) {
        if (getAdapter() == null) return;

        final int currentIndex = getCurrentItem();
        if (currentIndex < getAdapter().getCount() - 1)
            setCurrentItem(currentIndex + 1, smoothScroll);
    }

    /**
     * Mirror of nextPage: on page 0 it stays put.
     */
    public void previousPage(boolean smoothScroll) {
        if (getAdapter() == null) return;

        final int currentIndex = getCurrentItem();
        if (currentIndex > 0)
            setCurrentItem(currentIndex - 1, smoothScroll);
    }
}
