/*
 * An OkHttp interceptor that reads the level once per exchange and asks the factory for a fresh
 * listener. It calls that listener in a fixed order: request start, connection, request headers,
 * then either failure or response start, response headers, HTTP error and request end. end() is
 * always called last.
 */
package lib.logging;

import java.io.IOException;
import java.util.IdentityHashMap;

import network.http.HttpEventTracker;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports each exchange to a listener from the factory: start, connection, headers (from
 * HEADERS), failures, HTTP errors (with the body from BODY) and the end. NONE reports nothing.
 */
public class LoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final HttpEventTracker.Factory factory;
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(HttpEventTracker.Factory factory) {
        this.factory = factory;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once so a concurrent setLevel cannot change the level partway through one exchange.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        HttpEventTracker.Listener listener = factory.createListener();
        String url = request.url().toString();
        listener.onRequestStart(url, request.url().encodedPath(), request.method());
        // OkHttp gives application interceptors no connection, so onConnected fires only when this
        // runs as a network interceptor.
        Connection connection = chain.connection();
        if (connection != null) {
            listener.onConnected(connection.route().address().url().host());
        }
        // Enum declaration order makes both HEADERS and BODY pass this test.
        if (level.compareTo(Level.HEADERS) >= 0) {
            listener.onRequestHeaders(toMap(request.headers()));
        }
        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            listener.onFailed(url, e);
            listener.end();
            throw e;
        }
        listener.onResponseStart();
        if (level.compareTo(Level.HEADERS) >= 0) {
            listener.onResponseHeaders(toMap(response.headers()));
        }
        if (!response.isSuccessful()) {
            // peekBody copies at most 64 KB without consuming the body, so the caller can still
            // read the whole response.
            String body = level == Level.BODY ? response.peekBody(64 * 1024).string() : null;
            listener.onHttpError(response.code(), url, response.message(), System.currentTimeMillis() - start, body);
        }
        listener.onRequestEnd(start);
        listener.end();
        return response;
    }

    /**
     * An IdentityHashMap with a new String per name keeps repeated headers, such as two Set-Cookie
     * lines, as separate entries instead of letting the second overwrite the first.
     */
    private static IdentityHashMap<String, String> toMap(Headers headers) {
        IdentityHashMap<String, String> map = new IdentityHashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(new String(headers.name(i)), headers.value(i));
        }
        return map;
    }
}
