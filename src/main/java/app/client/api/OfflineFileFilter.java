/*
 * Selects the offline cache files for zipping: names starting with offline_, or exactly journal.
 */
package app.client.api;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 过滤出所有缓存文件
 */
class OfflineFileFilter implements FilenameFilter {
    final OfflineCacheManager manager;

    OfflineFileFilter(OfflineCacheManager apiClient) {
        manager = apiClient;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // && binds tighter than ||, so journal matches on its own.
        return !TextUtils.isEmpty(filename) && filename.startsWith("offline_") || TextUtils.equals(filename, "journal");
    }
}
