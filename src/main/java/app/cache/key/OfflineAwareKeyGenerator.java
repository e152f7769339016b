/*
 * Derives cache keys from request URLs: a URL starting with the client's base URL plus
 * "portal/config" gets the default key prefixed with "offline_", and any other URL gets the
 * default key alone.
 */
package app.cache.key;

import app.client.CachedClientBuilder;

import android.content.Context;

import okhttp3.KeyedCache;

public class OfflineAwareKeyGenerator implements KeyedCache.KeyGenerator {
    private final Context context;

    public OfflineAwareKeyGenerator(Context context) {
        super();
        // Prefers the application context, falling back to the given context when
        // getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public String key(String original) {
        if(original.startsWith(CachedClientBuilder.with(context).getBaseUrl() + "portal/config")) {
            return "offline_" + KeyedCache.DEFAULT_KEY_GENERATOR.key(original);
        } else {
            return KeyedCache.DEFAULT_KEY_GENERATOR.key(original);
        }
    }
}
