/*
 * A RecyclerView laid out as a seven-column grid to show a header row of weekday names. Every
 * constructor runs the same grid setup. createDecorAdapter builds a DecorAdapter bound to this
 * view, and that adapter's apply installs it. DayOfWeekDecor is the pluggable piece that creates
 * and fills each weekday cell.
 */
package android.ui.calendar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CalendarDecorView extends RecyclerView
        implements CalendarComponent {
    public CalendarDecorView(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        // Seven columns, one per weekday, matching DecorAdapter's seven items.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
    }

    public CalendarDecorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CalendarDecorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public DecorAdapter createDecorAdapter() {
        return new DecorAdapter(getContext(), this);
    }

    public static abstract class DayOfWeekDecor implements CalendarComponent {
        public abstract View createView(Context context, ViewGroup container);

        public abstract void bindView(View view, int dayOfWeek);

        /**
         * dayOfWeek goes straight to DateUtils, so it takes Calendar day constants, like the
         * values 1 through 7 that DecorAdapter passes.
         */
        protected final String getDayOfWeekName(int dayOfWeek) {
            String dayOfWeekString = DateUtils.getDayOfWeekString(dayOfWeek, 50);
            return dayOfWeekString;
        }
    }
}
