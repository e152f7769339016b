/*
 * Callable whose call always returns the fixed text "init cache"; it keeps the OfflineCacheManager
 * it was built with.
 */
package app.client.api;

import java.util.concurrent.Callable;

class CacheInitCallable implements Callable<String> {
    final OfflineCacheManager cacheManager;

    CacheInitCallable(OfflineCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public String call() throws Exception {
        return "init cache";
    }
}
