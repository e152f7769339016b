package app.http.cache;

import android.content.Context;
import android.text.TextUtils;

import app.net.client.HttpStatus;
import app.net.util.NetworkUtils;

import d.J;
import d.Q;
import d.W;
import d.h_2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * If the current request failed, this interceptor repeats it without the cache
 * validation headers so that it can be answered from the local cache.
 */
public class CacheFallbackInterceptor implements J {
    private Context context;

    public CacheFallbackInterceptor(Context context) {
        // The application context is preferred so a short-lived context passed in is not retained.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public final W a(a_2 chain) throws IOException {
        Q request = chain.request();

        // Passthrough: Skip modifications for methods that cannot/should not be cached.
        if (d.b.c.g_2.id(request.method())) {
            return chain.b(request);
        }

        // The request already carries the same cache control that is applied below.
        if (TextUtils.equals(request.vv().toString(), h_2.HUa.toString())) {
            Q.a_2 newRequest = request.newBuilder();

            // Don't send any cache directives.
            newRequest._c("Cache-Control");
            newRequest._c("Pragma");

            newRequest.k(h_2.HUa);

            // This response is returned without the future-time or error-status checks below.
            return chain.b(newRequest.build());
        }

        W response;

        try {
            response = chain.b(request);

            // Request again if the response's time lies in the future.
            if (response.Dv() > System.currentTimeMillis()) {
                Q.a_2 newRequest = request.newBuilder();

                // Don't send any cache directives.
                newRequest._c("Cache-Control");
                newRequest._c("Pragma");

                newRequest.k(h_2.HUa);

                // Reassigning request makes the later 5xx check and shouldRetryRequest see the
                // rewritten request.
                request = newRequest.build();
                response = chain.b(request);
            }
        } catch (ConnectException | SocketTimeoutException ex) {
            // Connect failures and timeouts must be caught before the general IOException; they go
            // to shouldRetryRequest, not shouldRetry.
            if (!shouldRetryRequest(request)) {
                throw ex;
            }

            Q.a_2 newRequest = request.newBuilder();

            // Don't send any cache-related headers.
            newRequest._c("Cache-Control");
            newRequest._c("Pragma");

            newRequest._c("If-None-Match");
            newRequest._c("If-Modified-Since");

            newRequest.k(h_2.IUa);

            // A failure of the repeated request propagates; there is no second retry.
            return chain.b(newRequest.build());
        } catch (IOException ex) {
            // Other I/O errors are retried, by default, only when no network is available.
            if (!shouldRetry(request, ex)) {
                throw ex;
            }

            Q.a_2 newRequest = request.newBuilder();

            // Don't send any cache-related headers.
            newRequest._c("Cache-Control");
            newRequest._c("Pragma");

            newRequest._c("If-None-Match");
            newRequest._c("If-Modified-Since");

            newRequest.k(h_2.IUa);

            return chain.b(newRequest.build());
        }

        // Any status of 500 or above is retried once, and the first response is replaced.
        if ((response.code() >= HttpStatus.INTERNAL_SERVER_ERROR.code()) && shouldRetryRequest(request)) {
            Q.a_2 newRequest = request.newBuilder();

            // Don't send any cache-related headers.
            newRequest._c("Cache-Control");
            newRequest._c("Pragma");

            newRequest._c("If-None-Match");
            newRequest._c("If-Modified-Since");

            newRequest.k(h_2.IUa);

            return chain.b(newRequest.build());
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
    protected boolean shouldRetryRequest(Q request) {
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
    protected boolean shouldRetry(Q request, Throwable ex) {
        return !NetworkUtils.isNetworkAvailable(context);
    }
}
