package app.http.cache;

import android.content.Context;

/**
 * The legacy version of the {@link CacheFallbackInterceptor}.
 *
 * @deprecated Use {@link CacheFallbackInterceptor}
 */
@Deprecated
public class LegacyCacheFallbackInterceptor extends CacheFallbackInterceptor {
    /**
     * Adds no behaviour; every decision is inherited from CacheFallbackInterceptor.
     */
    public LegacyCacheFallbackInterceptor(Context context) {
        super(context);
    }
}
