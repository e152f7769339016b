/*
 * A TextSwitcher that cycles through a list of strings, flipping only while three conditions hold
 * together: the window is visible, start has been called and enabled is true. updateRunning is the
 * single place that turns those flags into posting or cancelling flipRunnable and stopRunnable,
 * and it resets index to 0 on every call. While attached, it listens for screen-off and
 * user-present broadcasts through ScreenStateReceiver. A detach marks the view to start again on
 * its next attach. The text color is a resource id that the factory keeps for the views it makes.
 */
package com.pridano.edu.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;
import com.pridano.edu.R;

/**
 * 时间切换
 */

public class TimeTextSwitcher extends TextSwitcher {

    int flipInterval = 2000;
    private boolean autoStart = false;
    boolean enabled = true;
    private boolean needsRestart = false;
    boolean running;
    private boolean started;
    /**
     * A color resource id, resolved with ContextCompat when applied, not an ARGB value.
     */
    private int color = R.color.im_palette_primary_text_color;

    private final TextViewFactory factory;
    private final BroadcastReceiver receiver = new ScreenStateReceiver(this);
    private boolean windowVisible;

    List<String> urls;
    private List<String> textList;
    int index;

    OnTextSelectedListener callback;
    OnIndexChangeListener indexListener;

    public TimeTextSwitcher(Context context) {
        this(context, null);
    }

    public TimeTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory gets its color before setFactory because setFactory builds both child views
        // right away.
        factory = new TextViewFactory(context);
        factory.setColor(color);
        setFactory(factory);
    }

    public void setIndexListener(OnIndexChangeListener indexListener) {
        this.indexListener = indexListener;
    }

    final boolean hasMultiple() {
        return size() > 1;
    }

    final boolean isEmpty() {
        return size() == 0;
    }

    final void updateRunning() {
        // Every call restarts from the first item, even when the running state does not change.
        index = 0;
        boolean running = windowVisible && started && enabled;
        if (running != this.running) {
            if (running) {
                // Posted once when running turns on; nothing in this method posts it again.
                post(flipRunnable);
            } else {
                removeCallbacks(flipRunnable);
                // Both runnables are cancelled so that no pending step runs while stopped.
                removeCallbacks(stopRunnable);
            }
            this.running = running;
        }

    }

    private String getText(int index) {
        if (!isEmpty()) {
            // index is used as given, so callers must keep it below size().
            return textList.get(index);
        }
        return null;
    }

    final void setShowText(int index) {
        String text = getText(index);
        // With a single item, setCurrentText swaps the text without animating; otherwise setText
        // moves to the other child and plays the in and out animations.
        if (size() == 1) {
            setCurrentText(text);
        } else {
            setText(text);
        }
    }

    final int size() {
        // A null list and an empty list both count as size 0.
        return (textList == null || textList.isEmpty()) ? 0 : textList.size();
    }

    public void start() {
        started = true;
        updateRunning();
    }

    public void stop() {
        started = false;
        updateRunning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on every attach and unregistered on every detach, which keeps the pair
        // balanced.
        getContext().registerReceiver(receiver, filter);
        // needsRestart is set by any detach, so after a detach, reattaching calls start even if
        // autoStart is false.
        if (autoStart || needsRestart) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing visibility makes the updateRunning call below stop the runnables.
        windowVisible = false;
        needsRestart = true;
        getContext().unregisterReceiver(receiver);
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE and GONE both count as not visible.
        windowVisible = visibility == VISIBLE;
        updateRunning();
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setCallback(OnTextSelectedListener callback) {
        this.callback = callback;
    }

    public void setFlipInterval(int flipInterval) {
        this.flipInterval = flipInterval;
    }

    public void setStringList(List<String> stringList) {
        // Only stores the list; it neither shows text nor calls updateRunning.
        index = 0;
        textList = stringList;
    }

    /**
     * color is a resource id. The factory has made both children already, so they take it here.
     */
    public void setTextColor(int color) {
        this.color = color;
        // Views that the factory makes later pick up the new color as well.
        factory.setColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setUrls(List<String> urls) {
        index = 0;
        this.urls = urls;
    }

    /**
     * Field initializers run before the constructor body, so both runnables exist before any start
     * call.
     */
    final Runnable flipRunnable = new FlipRunnable(this);

    final Runnable stopRunnable = new AdvanceRunnable(this);

    public interface OnTextSelectedListener {

        void onTextSelected(String url);

    }

    public interface OnIndexChangeListener {

        void onIndexChanged(int current);

    }

    private static class TextViewFactory implements ViewSwitcher.ViewFactory {

        private Context context;
        private int color;

        TextViewFactory(Context context) {
            this.context = context;
        }

        @Override
        public View makeView() {
            TextView tv = new TextView(context);
            // A single line with an end ellipsis keeps long text to one row.
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // The resource id is resolved each time a view is made, so the view reflects the
            // latest setColor.
            int color = ContextCompat.getColor(context, this.color);
            tv.setTextColor(color);
            // 13 is in sp, the unit setTextSize uses by default.
            tv.setTextSize(13);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            tv.setLayoutParams(lp);
            return tv;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

}
