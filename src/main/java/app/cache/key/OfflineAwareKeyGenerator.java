package app.cache.key;

import app.client.CachedClientBuilder;

import android.content.Context;

import d.E;

public class OfflineAwareKeyGenerator implements E.d_2 {
    private final Context context;

    public OfflineAwareKeyGenerator(Context context) {
        super();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Urls under baseUrl + "portal/config" get an "offline_" prefix, so their keys never equal
     * those of the same url without it.
     */
    @Override
    public String key(String original) {
        if(original.startsWith(CachedClientBuilder.with(context).getBaseUrl() + "portal/config")) {
            return "offline_" + E.CXa.key(original);
        } else {
            return E.CXa.key(original);
        }
    }
}
