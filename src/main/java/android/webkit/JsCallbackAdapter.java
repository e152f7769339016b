/*
 * Adapts JsEvaluator's callback to the platform ValueCallback used by evaluateJavascript,
 * forwarding each result and dropping it when no callback was given.
 */
package android.webkit;

final class JsCallbackAdapter implements ValueCallback<String> {
    final JsEvaluator.ResultCallback callback;

    JsCallbackAdapter(JsEvaluator.ResultCallback callback) {
        this.callback = callback;
    }

    public void onReceiveValue(String value) {
        if (this.callback != null) {
            this.callback.onReceiveValue(value);
        }
    }
}
