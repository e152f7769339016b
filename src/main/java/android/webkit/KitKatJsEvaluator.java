/*
 * Keeps the level-19 evaluateJavascript call in its own class, reached only after JsEvaluator's
 * level check; results arrive through JsCallbackAdapter.
 */
package android.webkit;

import android.annotation.TargetApi;

@TargetApi(19)
class KitKatJsEvaluator {
    KitKatJsEvaluator() {
    }

    public static void evaluate(WebView webView, String js, JsEvaluator.ResultCallback<String> resultCallback) {
        webView.evaluateJavascript(js, new JsCallbackAdapter(resultCallback));
    }
}
