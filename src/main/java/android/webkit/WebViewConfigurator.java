/*
 * Applies a fixed set of view flags and WebSettings to one WebView, choosing a strategy class by
 * API level at construction. The strategies form a chain from Base through Honeycomb and KitKat to
 * Lollipop, each calling super before adding its own step. KitKat also switches content debugging
 * off, and Lollipop also enables whole-document drawing. forView captures the current level;
 * applyViewStyle and applySettings return this, so they can be chained.
 */
package android.webkit;

import android.annotation.SuppressLint;
import android.os.Build;

@SuppressLint({"InlinedApi"})
public class WebViewConfigurator {
    private final ConfigurationStrategy strategy;
    private final WebView view;

    static class BaseConfigurator implements ConfigurationStrategy {
        BaseConfigurator() {
        }

        public void applyViewStyle(WebView webView) {
            // Scrollbars overlay the content at its edge and fade out; horizontal bars are hidden
            // entirely.
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setDrawingCacheEnabled(true);
            webView.setLongClickable(true);
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
        }

        @SuppressLint({"SetJavaScriptEnabled"})
        public void applySettings(WebView webView) {
            // Every setting goes through SettingsCompat rather than calling getSettings directly.
            SettingsCompat settings = SettingsCompat.forView(webView);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Scripts may open popups, but with multiple windows off the target page loads in this
            // same view.
            settings.setSupportMultipleWindows(false);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSaveFormData(true);
            settings.setSavePassword(false);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setCacheMode(-1);
            settings.setAppCacheEnabled(true);
            // The app cache lives under the app's cache directory, so clearing that directory
            // removes it.
            settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
            settings.setPluginState(SettingsCompat.PluginState.ON_DEMAND);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            // file: pages may load, but their scripts may not read other file URLs or cross-origin
            // content.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    interface ConfigurationStrategy {
        void applySettings(WebView webView);

        void applyViewStyle(WebView webView);
    }

    // KitKat leaves settings as Base sets them, and Honeycomb adds nothing, so levels 11 to 18
    // behave like Base for settings.
    static class KitKatConfigurator extends HoneycombConfigurator {
        KitKatConfigurator() {
        }

        public void applyViewStyle(WebView webView) {
            super.applyViewStyle(webView);
            // Switches debugging off process-wide each time any view is styled.
            WebContentsDebugCompat.setWebContentsDebuggingEnabled(false);
        }
    }

    static class LollipopConfigurator extends KitKatConfigurator {
        LollipopConfigurator() {
        }

        public void applySettings(WebView webView) {
            super.applySettings(webView);
            SlowDrawCompat.enableSlowDraw(webView);
        }
    }

    static class HoneycombConfigurator extends BaseConfigurator {
        HoneycombConfigurator() {
        }
    }

    public static WebViewConfigurator forView(WebView view) {
        return new WebViewConfigurator(view);
    }

    private WebViewConfigurator(WebView view) {
        this(Build.VERSION.SDK_INT, view);
    }

    private WebViewConfigurator(int sdkInt, WebView view) {
        // Example: level 20 fails the first test and gets KitKatConfigurator; level 10 falls
        // through to BaseConfigurator.
        if (sdkInt >= 21) {
            this.strategy = new LollipopConfigurator();
        } else if (sdkInt >= 19) {
            this.strategy = new KitKatConfigurator();
        } else if (sdkInt >= 11) {
            this.strategy = new HoneycombConfigurator();
        } else {
            this.strategy = new BaseConfigurator();
        }
        this.view = view;
    }

    public WebViewConfigurator applyViewStyle() {
        this.strategy.applyViewStyle(this.view);
        return this;
    }

    public WebViewConfigurator applySettings() {
        this.strategy.applySettings(this.view);
        return this;
    }
}
