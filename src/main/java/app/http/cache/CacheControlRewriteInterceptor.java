package app.http.cache;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

import okhttp3.internal.http.HttpMethod;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * An interceptor that rewrites responses with weak cache hints (i.e. missing
 * {@code Cache-Control}/{@code Pragma} headers) to carry a {@code Cache-Control} header with a
 * fixed duration (by default {@code 3 seconds}).
 */
public class CacheControlRewriteInterceptor implements Interceptor {
    private final int maxAgeSeconds;

    public CacheControlRewriteInterceptor() {
        // The default lifetime is 3 seconds.
        this(3);
    }

    /**
     * maxAgeSeconds is not range-checked here; it goes straight to the cache control builder.
     */
    public CacheControlRewriteInterceptor(int maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The request is always sent; the method check below only skips the rewrite.
        Response response = chain.proceed(request);

        // Passthrough: Skip modifications for methods that cannot/should not be cached.
        if (HttpMethod.invalidatesCache(request.method())) {
            return response;
        }

        // If there is a strong server-side cache hint, it's unnecessary to rewrite the headers.
        if (!response.isSuccessful() || (!TextUtils.isEmpty(response.header("Last-Modified")) || !TextUtils.isEmpty(response.header("ETag")) || !TextUtils.isEmpty(response.header("Expires")) || !TextUtils.isEmpty(response.header("Age")))) {
            return response;
        }

        // Keep responses that carry Cache-Control or Pragma headers unless their parsed cache control asks for the rewrite.
        if ((!TextUtils.isEmpty(response.header("Cache-Control")) || !TextUtils.isEmpty(response.header("Pragma"))) && !response.cacheControl().noCache() && !response.cacheControl().noStore()) {
            return response;
        } else {
            Response.Builder newResponse = response.newBuilder();

            newResponse.removeHeader("Pragma");

            CacheControl.Builder cacheControl = new CacheControl.Builder();
            cacheControl.maxAge(maxAgeSeconds, TimeUnit.SECONDS);

            // Uses the configured duration in seconds.
            newResponse.header("Cache-Control", cacheControl.build().toString());

            return newResponse.build();
        }
    }
}
