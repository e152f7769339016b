/*
 * Runs JavaScript by API level: from level 19, KitKatJsEvaluator returns the real result. Lower
 * levels load the script as a URL and immediately report a fixed placeholder string instead of any
 * value.
 */
package android.webkit;

import android.os.Build;

public class JsEvaluator {

    public interface ResultCallback<T> {
        void onReceiveValue(T t);
    }

    public static void evaluate(WebView webView, String js, ResultCallback<String> resultCallback) {
        if (Build.VERSION.SDK_INT >= 19) {
            KitKatJsEvaluator.evaluate(webView, js, resultCallback);
        } else {
            webView.loadUrl(js);
            if (resultCallback != null) {
                resultCallback.onReceiveValue("It's not supported!");
            }
        }
    }
}
