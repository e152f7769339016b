/*
 * Shows a reference timestamp as a chat-style label whose format depends on how far it lies from
 * today, and refreshes it once a minute while the view's window is visible. setReferenceTime
 * stores the time and renders at once. The window visibility and detach callbacks feed
 * updateTickerState, which starts or stops a self-reposting handler message with what value 2.
 * updateText is the single place the label is built, and both the ticker and setReferenceTime call
 * it.
 */
package android.app.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

@SuppressLint("AppCompatCustomView")
public class ChatTimeTextView extends TextView {

    /**
     * Three patterns used by updateText, from shortest span to longest: same day, same year,
     * different year.
     */
    private static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * ANDed with windowVisible in updateTickerState; since it starts true, window visibility alone
     * decides whether the ticker runs.
     */
    private boolean started = true;
    private boolean windowVisible;
    /**
     * True while a what-2 tick is scheduled; handleMessage checks it so a tick delivered after
     * stopping does not repost itself.
     */
    private boolean tickerActive;
    private final Calendar referenceCalendar = Calendar.getInstance();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tickerActive) {
                updateText();
                // Reposts itself, so the label moves forward as days roll over, e.g. from "HH:mm"
                // to the "yesterday"-style form after midnight.
                sendMessageDelayed(Message.obtain(this, 2), TimeUnit.MINUTES.toMillis(1));
            }
        }
    };

    public ChatTimeTextView(Context context) {
        super(context);
    }

    public ChatTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatTimeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setReferenceTime(long timestamp) {
        // Renders at once rather than waiting for the next tick, which may be a minute away or
        // never come if the window is hidden.
        referenceCalendar.setTimeInMillis(timestamp);
        updateText();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag on detach makes updateTickerState remove the pending tick.
        windowVisible = false;
        updateTickerState();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = (visibility == View.VISIBLE);
        updateTickerState();
    }

    private synchronized void updateText() {
        Calendar now = Calendar.getInstance();
        String content;
        // Compares calendar year first, then the day-of-year difference d. Example, same year:
        // reference Mar 3 and now Mar 4 gives d=1, a relative day phrase plus time; Mar 1 against
        // Mar 6 gives d=5, a weekday name plus time; d of 7 or more gives MM-dd HH:mm. A reference
        // in the future of the same year gives a negative d and also lands in MM-dd HH:mm. Any
        // year change, even Dec 31 against Jan 1, uses the full date.
        if (referenceCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) - referenceCalendar.get(Calendar.DAY_OF_YEAR) == 0) {
                content = shortTimeFormat.format(new Date(referenceCalendar.getTimeInMillis()));
            } else if (now.get(Calendar.DAY_OF_YEAR) - referenceCalendar.get(Calendar.DAY_OF_YEAR) == 1) {
                // Day resolution makes DateUtils produce a day-level phrase, not hours or minutes.
                content = String.format("%1$s %2$s",
                        DateUtils.getRelativeTimeSpanString(referenceCalendar.getTimeInMillis(), now.getTimeInMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE),
                        shortTimeFormat.format(new Date(referenceCalendar.getTimeInMillis())));
            } else if ((now.get(Calendar.DAY_OF_YEAR) - referenceCalendar.get(Calendar.DAY_OF_YEAR) < 7) && (now.get(Calendar.DAY_OF_YEAR) - referenceCalendar.get(Calendar.DAY_OF_YEAR) >= 0)) {
                content = String.format("%1$s %2$s",
                        DateUtils.getDayOfWeekString(referenceCalendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_LONG),
                        shortTimeFormat.format(new Date(referenceCalendar.getTimeInMillis())));
            } else {
                content = monthDayTimeFormat.format(new Date(referenceCalendar.getTimeInMillis()));
            }
        } else {
            content = fullDateTimeFormat.format(new Date(referenceCalendar.getTimeInMillis()));
        }
        setText(content);
    }

    private void updateTickerState() {
        // Acts only when the wanted state differs from the current one, so repeated visibility
        // callbacks never queue a second tick.
        boolean shouldBeActive = windowVisible && started;
        if (shouldBeActive != tickerActive) {
            if (shouldBeActive) {
                updateText();
                // The first tick comes one minute after this immediate render.
                handler.sendMessageDelayed(Message.obtain(handler, 2), TimeUnit.MINUTES.toMillis(1));
            } else {
                handler.removeMessages(2);
            }
            tickerActive = shouldBeActive;
        }
    }
}
