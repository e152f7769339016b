/*
 * A TextView that shows a reference time formatted relative to now, refreshed once a minute while
 * it is both started and visible in its window. setReferenceTime sets the time and redraws at
 * once. start, stop, and the window visibility and detach callbacks all call updateTicking, which
 * starts or cancels the TickHandler's message-2 loop only when the combined state changes. ticking
 * is package-visible because TickHandler reads it to decide whether to schedule the next tick.
 */
package android.ui.useful;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChatTimeTextView extends TextView {

    /**
     * Patterns built with a pattern only use the default locale and time zone.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds the construction time until setReferenceTime replaces it.
     */
    private final Calendar referenceCalendar = Calendar.getInstance();
    private Handler handler = new TickHandler(this);

    boolean ticking;
    private boolean started;
    private boolean visible;

    public ChatTimeTextView(Context context) {
        super(context);
    }

    public ChatTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ChatTimeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void updateTicking() {
        // For example, started but in an invisible window gives false, so pending ticks are
        // removed.
        boolean isTicking = this.visible && this.started;
        if (isTicking != this.ticking) {
            if (isTicking) {
                // The text is refreshed at once so it is not a minute stale when ticking begins.
                this.updateText();
                handler.sendMessageDelayed(Message.obtain(handler, 2), TimeUnit.MINUTES.toMillis(1));
            }
            else {
                handler.removeMessages(2);
            }
            this.ticking = isTicking;
        }
    }

    final synchronized void updateText() {
        Calendar calendar = Calendar.getInstance();
        String format;
        // Branches compare day-of-year within one year: a reference on day 100 shown on day 100
        // gives HH:mm, on day 101 a relative string plus time, on days 102 to 106 a weekday name
        // plus time, and otherwise MM-dd HH:mm. A different year, including a Dec 31 reference
        // shown on Jan 1, gives the full date.
        if (this.referenceCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.DAY_OF_YEAR) - this.referenceCalendar.get(Calendar.DAY_OF_YEAR) == 0) {
                format = timeFormat.format(new java.util.Date(this.referenceCalendar.getTimeInMillis()));
            }
            else if (calendar.get(Calendar.DAY_OF_YEAR) - this.referenceCalendar.get(Calendar.DAY_OF_YEAR) == 1) {
                CharSequence formatDateRange = DateUtils.getRelativeTimeSpanString(this.referenceCalendar.getTimeInMillis(), calendar.getTimeInMillis(), TimeUnit.DAYS.toMillis(1), 262144);
                String strTime = timeFormat.format(new java.util.Date(this.referenceCalendar.getTimeInMillis()));
                format = String.format("%1$s %2$s", formatDateRange, strTime);
            }
            else if (calendar.get(Calendar.DAY_OF_YEAR) - this.referenceCalendar.get(Calendar.DAY_OF_YEAR) < 7 && calendar.get(Calendar.DAY_OF_YEAR) - this.referenceCalendar.get(Calendar.DAY_OF_YEAR) >= 0) {
                String strDay = DateUtils.getDayOfWeekString(this.referenceCalendar.get(Calendar.DAY_OF_WEEK), 10);
                String strTime = timeFormat.format(new java.util.Date(this.referenceCalendar.getTimeInMillis()));
                format = String.format("%1$s %2$s", strDay, strTime);
            }
            else {
                format = dayFormat.format(new java.util.Date(this.referenceCalendar.getTimeInMillis()));
            }
        }
        else {
            format = dateTimeFormat.format(new java.util.Date(this.referenceCalendar.getTimeInMillis()));
        }
        this.setText(format);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching counts as not visible, which stops the loop.
        this.visible = false;
        this.updateTicking();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Both INVISIBLE and GONE stop ticking.
        this.visible = visibility == View.VISIBLE;
        this.updateTicking();
    }

    public void setReferenceTime(long referenceTime) {
        this.referenceCalendar.setTimeInMillis(referenceTime);
        // The text updates even when not ticking.
        updateText();
    }

    public void start() {
        this.started = true;
        this.updateTicking();
    }

    public void stop() {
        this.started = false;
        this.updateTicking();
    }
}
