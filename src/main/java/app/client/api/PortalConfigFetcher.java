/*
 * Function that ignores its string input and runs getPortalConfig synchronously through execute on
 * the manager's service, blocking the calling thread. Retrofit skips a null header value, so no
 * Cache-Control header is sent.
 */
package app.client.api;

import android.edu.business.domain.PortalConfig;
import android.network.resty.domain.ResultEntity;
import io.reactivex.functions.Function;
import retrofit2.Response;

class PortalConfigFetcher implements Function<String, Response<ResultEntity<PortalConfig>>> {
    final OfflineCacheManager cacheManager;

    PortalConfigFetcher(OfflineCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public Response<ResultEntity<PortalConfig>> apply(String acceptString) throws Exception {
        return cacheManager.apiService.getPortalConfig(null).execute();
    }
}
