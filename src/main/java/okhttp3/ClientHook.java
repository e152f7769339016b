/*
 * A pass-through hook. As an interceptor it forwards the request untouched, and as an event
 * listener factory it hands every call the no-op EventListener.NONE.
 */
package okhttp3;

import android.content.Context;

import java.io.IOException;

/**
 * The hook every client carries twice: as the base builder's event listener factory and, with
 * asInterceptor set, as the last application interceptor. Its callers show no further role, so
 * it passes each request on unchanged and listens to no event.
 */
public class ClientHook implements Interceptor, EventListener.Factory {
    private final Context context;
    private final boolean asInterceptor;

    public ClientHook(Context context, boolean asInterceptor) {
        // Prefers the application context, so a hook built from an activity does not keep that
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.asInterceptor = asInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }
}
