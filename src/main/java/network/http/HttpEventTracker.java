/*
 * Callback contract for one HTTP exchange. A Factory hands each exchange its own Listener, so
 * per-exchange state can live in that listener.
 */
package network.http;

import java.util.IdentityHashMap;

/**
 * Events of one HTTP exchange as LoggingInterceptor reports them; a Factory gives each exchange
 * its own Listener.
 */
public interface HttpEventTracker {

    interface Factory {
        Listener createListener();
    }

    interface Listener {
        void onConnected(String host);

        void onResponseStart();

        void onFailed(String url, Exception e);

        void onRequestStart(String url, String tag, String method);

        void end();

        /**
         * Receives the System.currentTimeMillis value taken before the call proceeded, not a
         * duration.
         */
        void onRequestEnd(long startTimeMillis);

        void onHttpError(int statusCode, String url, String message, long tookMs, String body);

        /**
         * LoggingInterceptor never calls onInfo, onWarning or the property callbacks.
         */
        void onInfo(String message);

        void onWarning(String message);

        void onRequestHeaders(IdentityHashMap<String, String> headers);

        void onResponseHeaders(IdentityHashMap<String, String> headers);

        void onRequestProperty(String key, String value);

        void onResponseProperty(String key, String value);
    }
}
