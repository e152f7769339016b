/*
 * Static WebView helpers. One exposes WebMessageBridge to page scripts under the name "im". The
 * other starts a chat session for the toId query parameter of the page's current URL when that URL
 * starts with the given host.
 */
package im.webbridge;

import app.contact.sort.ImRepository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

public class WebViewHelper {
    @SuppressLint("JavascriptInterface")
    public static void addJsBridge(Context context, WebView view) {
        view.addJavascriptInterface(new WebMessageBridge(context), "im");
    }


    public static void loadSessionFromUrl(WebView view, String host, boolean debug) {
        String url = view.getUrl();
        // A plain prefix test: an empty URL or one not starting with host does nothing.
        if (!TextUtils.isEmpty(url) && url.startsWith(host)) {
            // Yields null when the URL has no toId parameter, and that null is passed on as is.
            String id = Uri.parse(url).getQueryParameter("toId");
            // The debug flag only controls whether LogCallback logs the request's outcome.
            ImRepository.with(view.getContext()).createChatSession("xxx", id, new LogCallback(debug));
        }
    }

}
