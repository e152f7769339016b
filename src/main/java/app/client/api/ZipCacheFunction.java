/*
 * When zipping is enabled, packs the offline cache files in cacheDir into
 * offline_open_v<version>.zip in that directory, so version 3 gives offline_open_v3.zip, then
 * emits a completion message either way.
 */
package app.client.api;

import java.io.File;
import io.reactivex.functions.Function;

class ZipCacheFunction implements Function<String,String> {
    final boolean zipEnabled;
    final File cacheDir;
    final int cacheVersion;
    final OfflineCacheManager manager;
    ZipCacheFunction(OfflineCacheManager apiClient, boolean enable, File directory, int version) {
        manager = apiClient;
        zipEnabled = enable;
        cacheDir = directory;
        cacheVersion = version;
    }

    @Override public String apply(String s) throws Exception {
        // The archive's own name starts with offline_, but zipFiles deletes it before listing, so
        // it never zips itself.
        if (zipEnabled) {
            // zip
            manager.zipFiles(cacheDir, manager.offlineFilter, "Acme Server Cache - OpenApi",
                    new File(cacheDir, String.format("offline_open_v%1$d.zip", cacheVersion)));
        }
        return "bale cache finish";
    }
}
