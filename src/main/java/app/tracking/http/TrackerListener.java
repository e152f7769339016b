/*
 * Forwards HTTP request lifecycle events to an analytics network builder. onRequestStart creates
 * the builder and starts it with the URL. Later callbacks for connection, first byte, request end
 * and errors record hits on it, and end() sends it. Every other forwarding callback checks for a
 * null builder, so events that arrive before a request starts are dropped. Header, property, info
 * and warning callbacks do nothing.
 */
package app.tracking.http;

import app.stats.Analytics;
import app.stats.NetworkHitBuilder;
import network.http.HttpEventTracker;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 请求事件监听器，将事件转发给统计
 *
 */
class TrackerListener implements HttpEventTracker.Listener {

    /**
     * Null until onRequestStart runs and replaced on each later start, so one listener tracks one
     * request at a time.
     */
    private NetworkHitBuilder delegate;

    @Override
    public void onConnected(String host) {
        if (delegate != null) {
            delegate.hitConnectFinished();
        }
    }

    @Override
    public void onResponseStart() {
        if (delegate != null) {
            delegate.hitFirstByte();
        }
    }

    @Override
    public void onFailed(String url, Exception e) {
        if (delegate != null) {
            delegate.hitError(url, e, null);
        }
    }

    @Override
    public void onRequestStart(String url, String tag, String method) {
        // The tag and URL are both passed to the builder, and the URL is given again to start.
        delegate = Analytics.get().newNetworkBuilder(tag, url);
        delegate.start(url);
    }

    @Override
    public void end() {
        if (delegate != null) {
            delegate.send();
        }
    }

    @Override
    public void onRequestEnd(long startTimeMillis) {
        if (delegate != null) {
            delegate.hitRequestEnd(startTimeMillis);
        }
    }

    @Override
    public void onHttpError(int statusCode, String url, String message, long tookMs, String body) {
        if (delegate != null) {
            // Status code and elapsed time are passed as strings in an extra map; for example, 404
            // and 120 become "404" and "120".
            Map<String, String> extra = new HashMap<>();
            extra.put("statusCode", String.valueOf(statusCode));
            extra.put("tookMs", String.valueOf(tookMs));
            delegate.hitError(message, statusCode, extra);
        }
    }

    @Override
    public void onInfo(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onRequestHeaders(IdentityHashMap<String, String> headers) {

    }

    @Override
    public void onResponseHeaders(IdentityHashMap<String, String> headers) {

    }

    @Override
    public void onRequestProperty(String key, String value) {

    }

    @Override
    public void onResponseProperty(String key, String value) {

    }

}
