package app.client.api;

import android.edu.business.domain.PortalConfig;
import android.network.resty.domain.ResultEntity;

/**
 * Ignores its input string and calls execute on the portal config request, passing null as the
 * Cache-Control value.
 */
class PortalConfigFetcher implements c.a.d.e_2<String, g.v<ResultEntity<PortalConfig>>> {
    final OfflineCacheManager cacheManager;

    PortalConfigFetcher(OfflineCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public g.v<ResultEntity<PortalConfig>> apply(String acceptString) throws Exception {
        return cacheManager.apiService.getPortalConfig(null).execute();
    }
}
