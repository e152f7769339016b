package app.client.api;

import android.edu.business.domain.AdvEvent;
import android.network.resty.domain.ListEntity;

import retrofit2.Response;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import okhttp3.CacheControl;

class CacheCheckFunction implements Function<String, Response<ListEntity<AdvEvent>>> {
    final OfflineCacheManager manager;

    CacheCheckFunction(OfflineCacheManager apiClient) {
        manager = apiClient;
    }

    /**
     * An exception, or the 504 by which a forced-cache miss is reported, leads to the network fallback.
     * Any other HTTP error response from the first call is returned as is, because Retrofit's execute
     * does not throw on a non-2xx status.
     */
    @Override public Response<ListEntity<AdvEvent>> apply(String s) throws Exception {
        try {
            Response<ListEntity<AdvEvent>> result = manager.apiService.getAdvEvents(CacheControl.FORCE_CACHE).execute();
            if (result.code() == 504) {
                // cache miss, try network
                return manager.apiService.getAdvEvents(null).execute();
            }
            Observable<Response<ListEntity<AdvEvent>>> request = Observable.fromCallable(new RemoteAdvFetcher(this));
            // The refresh is queued only after the first call has returned a cached response. Its
            // result reaches no caller.
            manager.subscribe("check update cache", request, null);
            return result;
        } catch (Exception e) {
            // cache miss, try network
            return manager.apiService.getAdvEvents(null).execute();
        }
    }
}
