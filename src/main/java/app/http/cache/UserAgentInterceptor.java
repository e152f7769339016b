/*
 * Adds a User-Agent header to outgoing requests, taken either from a given string or from an
 * Android Context; requests that already carry one go through unchanged.
 */
package app.http.cache;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.AppUserAgent;

import java.io.IOException;

/**
 * Adds the given {@code User-Agent} header to every request that has none.
 */
public class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(Context context) {
        this(AppUserAgent.get(context));
    }

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Only a missing header gets the default; a header that is present with any value, even an
        // empty one, is kept as the caller set it.
        if (request.header("User-Agent") != null) {
            return chain.proceed(request);
        }

        Request.Builder newRequest = request.newBuilder();
        newRequest.header("User-Agent", userAgent);

        return chain.proceed(newRequest.build());
    }
}
