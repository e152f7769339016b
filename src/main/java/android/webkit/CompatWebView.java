/*
 * A WebView that configures itself when constructed and ignores load requests once it has been
 * destroyed. The three shorter constructors run setup. Setup prepares cookies, strips legacy
 * JavaScript interfaces on older levels, applies WebViewConfigurator's view style and settings,
 * and installs a download listener; the two API-targeted constructors skip all of this. The active
 * flag starts true and is cleared by destroy, and every load, post and back-forward copy checks it
 * first, so after destroy these calls do nothing or return null.
 */
package android.webkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompatWebView extends WebView {
    /**
     * Shared by destroy and every load guard; being atomic, a check on another thread sees the
     * cleared value.
     */
    private final AtomicBoolean active = new AtomicBoolean(true);

    @TargetApi(21)
    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(11)
    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CompatWebView(Context context) {
        super(context);
        setup();
    }

    /**
     * Runs only after super has built the view, because every step acts on this WebView or its
     * context.
     */
    private void setup() {
        CookieCompat.initCookies(getContext(), true);
        CookieCompat.setAcceptFileSchemeCookies(true);

        WebViewUtils.removeLegacyJsInterfaces(this);

        WebViewConfigurator configurator = WebViewConfigurator.forView(this);
        configurator.applyViewStyle();
        configurator.applySettings();

        setDownloadListener(DownloadListenerFactory.get(getContext()));
    }

    @Override
    public WebBackForwardList copyBackForwardList() {
        // Returns null once destroyed, and CompatWebViewClient.getFixedTitle treats a null list as
        // having no title.
        if (active.get()) {
            return super.copyBackForwardList();
        } else {
            return null;
        }
    }

    @Override
    public void destroy() {
        // Cleared before super.destroy so that loads triggered during teardown are already
        // ignored; a second call leaves the flag false.
        active.compareAndSet(true, false);
        super.destroy();
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (active.get()) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String failUrl) {
        if (active.get()) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
        }
    }

    @TargetApi(8)
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (active.get()) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        if (newY != oldY) {
            int contentHeight = getContentHeight();
            float scale = getScale();
            int height = getHeight();
            int scrollY = getScrollY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On each press, reports the current position as both old and new, so subclasses such
            // as ScrollCompatWebView are notified even without movement.
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (active.get()) {
            super.postUrl(url, postData);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (active.get()) {
            super.loadUrl(url);
        }
    }
}
