package app.http.cache;

import android.content.Context;

import d.J;
import d.Q;
import d.W;

import java.io.IOException;

/**
 * Adds the given {@code User-Agent} header to every request that has none.
 */
public class UserAgentInterceptor implements J {
    private final String userAgent;

    public UserAgentInterceptor(Context context) {
        this(d.d.a_2.Na(context));
    }

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public W a(a_2 chain) throws IOException {
        Q request = chain.request();

        // Any existing User-Agent, even an empty one, is kept; only a missing header gets the
        // configured value.
        if (request.bd("User-Agent") != null) {
            return chain.b(request);
        }

        Q.a_2 newRequest = request.newBuilder();
        newRequest.header("User-Agent", userAgent);

        return chain.b(newRequest.build());
    }
}
