package app.http.cache;

import android.content.Context;
import android.text.TextUtils;

import app.net.client.HttpStatus;
import app.net.util.NetworkUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

import okhttp3.internal.http.HttpMethod;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * If the current request failed, this interceptor repeats it without the cache
 * validation headers so that it can be answered from the local cache.
 */
public class CacheFallbackInterceptor implements Interceptor {
    private Context context;

    public CacheFallbackInterceptor(Context context) {
        // The application context is preferred so a short-lived context passed in is not retained.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Passthrough: Skip modifications for methods that cannot/should not be cached.
        if (HttpMethod.invalidatesCache(request.method())) {
            return chain.proceed(request);
        }

        // The request already carries the same cache control that is applied below.
        if (TextUtils.equals(request.cacheControl().toString(), CacheControl.FORCE_NETWORK.toString())) {
            Request.Builder newRequest = request.newBuilder();

            // Don't send any cache directives.
            newRequest.removeHeader("Cache-Control");
            newRequest.removeHeader("Pragma");

            newRequest.cacheControl(CacheControl.FORCE_NETWORK);

            // This response is returned without the future-time or error-status checks below.
            return chain.proceed(newRequest.build());
        }

        Response response;

        try {
            response = chain.proceed(request);

            // Request again if the response's time lies in the future.
            if (response.receivedResponseAtMillis() > System.currentTimeMillis()) {
                Request.Builder newRequest = request.newBuilder();

                // Don't send any cache directives.
                newRequest.removeHeader("Cache-Control");
                newRequest.removeHeader("Pragma");

                newRequest.cacheControl(CacheControl.FORCE_NETWORK);

                // Reassigning request makes the later 5xx check and shouldRetryRequest see the
                // rewritten request.
                request = newRequest.build();
                response.close();
                response = chain.proceed(request);
            }
        } catch (ConnectException | SocketTimeoutException ex) {
            // Connect failures and timeouts must be caught before the general IOException; they go
            // to shouldRetryRequest, not shouldRetry.
            if (!shouldRetryRequest(request)) {
                throw ex;
            }

            Request.Builder newRequest = request.newBuilder();

            // Don't send any cache-related headers.
            newRequest.removeHeader("Cache-Control");
            newRequest.removeHeader("Pragma");

            newRequest.removeHeader("If-None-Match");
            newRequest.removeHeader("If-Modified-Since");

            newRequest.cacheControl(CacheControl.FORCE_CACHE);

            // A failure of the repeated request propagates; there is no second retry.
            return chain.proceed(newRequest.build());
        } catch (IOException ex) {
            // Other I/O errors are retried, by default, only when no network is available.
            if (!shouldRetry(request, ex)) {
                throw ex;
            }

            Request.Builder newRequest = request.newBuilder();

            // Don't send any cache-related headers.
            newRequest.removeHeader("Cache-Control");
            newRequest.removeHeader("Pragma");

            newRequest.removeHeader("If-None-Match");
            newRequest.removeHeader("If-Modified-Since");

            newRequest.cacheControl(CacheControl.FORCE_CACHE);

            return chain.proceed(newRequest.build());
        }

        // Any status of 500 or above is retried once, and the first response is replaced.
        if ((response.code() >= HttpStatus.INTERNAL_SERVER_ERROR.code()) && shouldRetryRequest(request)) {
            response.close();
            Request.Builder newRequest = request.newBuilder();

            // Don't send any cache-related headers.
            newRequest.removeHeader("Cache-Control");
            newRequest.removeHeader("Pragma");

            newRequest.removeHeader("If-None-Match");
            newRequest.removeHeader("If-Modified-Since");

            newRequest.cacheControl(CacheControl.FORCE_CACHE);

            return chain.proceed(newRequest.build());
        }

        return response;
    }

    /**
     * Called when connecting to the server failed or timed out, or when the server answered
     * with an error status.
     *
     * @param request The client request which has been executed.
     * @return {@code true} if the request should be repeated without cache validation.
     */
    protected boolean shouldRetryRequest(Request request) {
        // By default every connect failure, timeout and 5xx response is repeated once.
        return true;
    }

    /**
     * Called when the request failed with any other {@link IOException}.
     *
     * @param request The original request.
     * @param ex The exception the request failed with.
     * @return {@code true} if the request should be repeated without cache validation; by
     * default when no network is available.
     */
    protected boolean shouldRetry(Request request, Throwable ex) {
        return !NetworkUtils.isNetworkAvailable(context);
    }
}
