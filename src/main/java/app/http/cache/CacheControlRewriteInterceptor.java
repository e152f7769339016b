package app.http.cache;

import android.text.TextUtils;

import d.J;
import d.Q;
import d.W;
import d.h_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * An interceptor that rewrites responses with weak cache hints (i.e. missing
 * {@code Cache-Control}/{@code Pragma} headers) to carry a {@code Cache-Control} header with a
 * fixed duration (by default {@code 3 seconds}).
 */
public class CacheControlRewriteInterceptor implements J {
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
    public final W a(a_2 chain) throws IOException {
        Q request = chain.request();

        // The request is always sent; the method check below only skips the rewrite.
        W response = chain.b(request);

        // Passthrough: Skip modifications for methods that cannot/should not be cached.
        if (d.b.c.g_2.id(request.method())) {
            return response;
        }

        // If there is a strong server-side cache hint, it's unnecessary to rewrite the headers.
        if (!response.Av() || (!TextUtils.isEmpty(response.bd("Last-Modified")) || !TextUtils.isEmpty(response.bd("ETag")) || !TextUtils.isEmpty(response.bd("Expires")) || !TextUtils.isEmpty(response.bd("Age")))) {
            return response;
        }

        // Keep responses that carry Cache-Control or Pragma headers unless their parsed cache control asks for the rewrite.
        if ((!TextUtils.isEmpty(response.bd("Cache-Control")) || !TextUtils.isEmpty(response.bd("Pragma"))) && !response.vv().Hd() && !response.vv().Du()) {
            return response;
        } else {
            W.a_2 newResponse = response.newBuilder();

            newResponse._c("Pragma");

            h_2.a_2 cacheControl = new h_2.a_2();
            cacheControl.a(maxAgeSeconds, TimeUnit.SECONDS);

            // Uses the configured duration in seconds.
            newResponse.header("Cache-Control", cacheControl.build().toString());

            return newResponse.build();
        }
    }
}
