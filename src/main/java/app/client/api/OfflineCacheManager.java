/*
 * Process-wide singleton that builds a ConfigApi on a cache-enabled Retrofit client and runs the
 * portal-config, notice-board and cache-zipping jobs through the inherited subscribe, each with a
 * load tag and callback. Each job starts from a seed value and maps it through a function object
 * holding this manager, so the real work happens inside map once the chain is subscribed. The zip
 * job gathers the offline cache files into one archive.
 */
package app.client.api;

import android.content.Context;
import android.edu.business.domain.AdvEvent;
import android.edu.business.domain.PortalConfig;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.ResultEntity;

import app.client.CachedClientBuilder;
import app.system.ZipUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import retrofit2.Response;
import io.reactivex.Observable;

/**
 * 缓存处理
 */
public class OfflineCacheManager extends app.net.client.ApiClient {
    private Context context;
    /**
     * Package-visible so the helper functions in this package can reach ConfigApi through the
     * manager.
     */
    ConfigApi apiService;
    FilenameFilter offlineFilter = new OfflineFileFilter(this);

    private OfflineCacheManager(Context _context) {
        // Keeps the application context when one exists, so the singleton does not keep an
        // Activity alive.
        context = _context.getApplicationContext() != null ? _context.getApplicationContext() : _context;
        apiService = CachedClientBuilder.with(_context).build().create(ConfigApi.class);
    }

    private static volatile OfflineCacheManager sInstance;

    /**
     * Synchronized so concurrent first calls create a single instance; only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static synchronized OfflineCacheManager with(Context context) {
        if (sInstance == null) {
            sInstance = new OfflineCacheManager(context);
        }
        return sInstance;
    }

    /**
     * 获取门户网站配置信息
     *
     * @param loadTag           加载标识
     * @param callback          回调
     */
    public void loadPortalConfig(String loadTag, File cacheDir, boolean isOffline, int cacheVersion, boolean reloadCache, EntityCallback<ResultEntity<PortalConfig>> callback) {
        Observable<Response<ResultEntity<PortalConfig>>> getPortalConfig = Observable.fromCallable(new CacheInitCallable(this)).map(new PortalConfigFetcher(this));
        subscribe(loadTag, getPortalConfig, callback);
    }

    /**
     * 获取公告栏
     */
    public void loadAdvEvents(String loadTag, EntityCallback<ListEntity<AdvEvent>> callback) {
        // InitCacheCallable emits a marker, then CacheCheckFunction serves the cached notices or
        // falls back to the network.
        Observable<Response<ListEntity<AdvEvent>>> loadAdv = Observable.fromCallable(new InitCacheCallable(this)).map(new CacheCheckFunction(this));
        subscribe(loadTag, loadAdv, callback);
    }

    /**
     * 压缩离线缓存
     *
     * @param loadTag      加载标识
     * @param cacheDir     缓存目录
     * @param zipEnabled   是否支持压缩缓存
     * @param cacheVersion 服务器缓存版本
     * @param callback     回调
     */
    public void zipOfflineCache(String loadTag, File cacheDir, boolean zipEnabled, int cacheVersion, app.net.client.ApiClient.Callback<String> callback) {
        Observable<String> zipCache = Observable.just("")
                .map(new ZipCacheFunction(this, zipEnabled, cacheDir, cacheVersion));
        subscribe(loadTag, zipCache, callback);
    }

    /**
     * Deletes any old archive first so it is rebuilt from scratch; a null filter zips every file
     * in dir.
     */
    final void zipFiles(File dir, FilenameFilter filter, String comment, File zipFile) {
        if (zipFile.exists()) {
            zipFile.delete();
        }
        File[] files = filter != null ? dir.listFiles(filter) : dir.listFiles();
        ZipUtils.zipFiles(Arrays.asList(files), zipFile, comment, null);
    }
}
