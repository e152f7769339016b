/*
 * Fetches the notice list with null cache control, going to the network; CacheCheckFunction queues
 * it as the background refresh after returning a cached copy.
 */
package app.client.api;

import android.edu.business.domain.AdvEvent;
import android.network.resty.domain.ListEntity;

import java.util.concurrent.Callable;

import retrofit2.Response;

class RemoteAdvFetcher implements Callable<Response<ListEntity<AdvEvent>>> {
    final CacheCheckFunction cacheCheck;

    RemoteAdvFetcher(CacheCheckFunction cacheCheckFunction) {
        cacheCheck = cacheCheckFunction;
    }

    @Override public Response<ListEntity<AdvEvent>> call() throws Exception {
        return cacheCheck.manager.apiService.getAdvEvents(null).execute();
    }
}
