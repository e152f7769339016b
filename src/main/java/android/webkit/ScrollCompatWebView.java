/*
 * A CompatWebView that reports every onScrollChanged call to one optional listener, after the
 * parent's handling. Because CompatWebView calls onScrollChanged on each touch-down with equal old
 * and new values, the listener also fires on presses without movement.
 */
package android.webkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

public class ScrollCompatWebView extends CompatWebView {
    /**
     * Holds a single listener; setting a new one replaces the old, and null stops notifications.
     */
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrollChanged2(WebView webView, int i, int i2, int i3, int i4);
    }

    @TargetApi(21)
    public ScrollCompatWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(11)
    public ScrollCompatWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public ScrollCompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollCompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCompatWebView(Context context) {
        super(context);
    }

    /**
     * The listener receives the new x, new y, old x and old y, in that order.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.scrollListener = onScrollChangedListener;
    }
}
