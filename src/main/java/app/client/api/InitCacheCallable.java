/*
 * Supplies a fixed marker string that only starts an Observable chain.
 */
package app.client.api;

import java.util.concurrent.Callable;

class InitCacheCallable implements Callable<String> {
    final OfflineCacheManager manager;

    InitCacheCallable(OfflineCacheManager apiClient) {
        manager = apiClient;
    }

    @Override public String call() throws Exception {
        return "init cache";
    }
}
