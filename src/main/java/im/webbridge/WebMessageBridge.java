/*
 * JavaScript bridge that parses JSON from a WebView page into a Message and sends it as a silent
 * push labelled "webkit". This is the SilentReceiver mechanism that MessageListPresenter registers
 * a receiver with.
 */
package im.webbridge;

import app.push2.SilentReceiver;
import app.net.client.JsonHelper;

import android.content.Context;
import android.im.repository.domain.Message;
import android.webkit.JavascriptInterface;

public class WebMessageBridge {
    private final Context context;

    public WebMessageBridge(Context context) {
        // Keeps the application context when there is one, falling back to the given context only
        // when it is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @JavascriptInterface
    public void message(String json) {
        final Message msg = JsonHelper.fromJson(json, Message.class);
        // A null parse result is dropped, so the page gets no signal that nothing was sent.
        if (msg != null) {
            SilentReceiver.sendSilentPush(context, msg, "webkit");
        }
    }
}
