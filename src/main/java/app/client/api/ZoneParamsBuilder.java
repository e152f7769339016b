/*
 * Sends a request to create a zone with the given name and the image ids from the earlier upload
 * steps.
 */
package app.client.api;

import android.edu.business.params.AddZoneParams;
import android.network.resty.domain.Entity;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import retrofit2.Response;

class ZoneParamsBuilder implements Function<List<String>, ObservableSource<? extends Response<Entity>>> {
    final ApiClient apiClient;
    final String zoneName;

    ZoneParamsBuilder(ApiClient apiClient, String zoneName) {
        this.apiClient = apiClient;
        this.zoneName = zoneName;
    }

    @Override
    public ObservableSource<? extends Response<Entity>> apply(List<String> imageIds) throws Exception {
        // A null or empty id list becomes an empty list, so the params never hold null and the
        // request is still sent without images.
        List<String> ids = new ArrayList<>();
        if (imageIds != null && !imageIds.isEmpty())
            ids.addAll(imageIds);
        return apiClient.apiService.addZone(new AddZoneParams(zoneName, ids));
    }
}
