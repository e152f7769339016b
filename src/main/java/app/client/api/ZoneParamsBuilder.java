package app.client.api;

import android.edu.business.params.AddZoneParams;
import android.network.resty.domain.Entity;

import java.util.ArrayList;
import java.util.List;

class ZoneParamsBuilder implements c.a.d.e_2<List<String>, c.a.m<? extends g.v<Entity>>> {
    final ApiClient apiClient;
    final String zoneName;

    ZoneParamsBuilder(ApiClient apiClient, String zoneName) {
        this.apiClient = apiClient;
        this.zoneName = zoneName;
    }

    /**
     * A null or empty id list is sent as an empty list, so AddZoneParams never receives null ids.
     */
    @Override
    public c.a.m<? extends g.v<Entity>> apply(List<String> imageIds) throws Exception {
        List<String> ids = new ArrayList<>();
        if (imageIds != null && !imageIds.isEmpty())
            ids.addAll(imageIds);
        return apiClient.service.addZone(new AddZoneParams(zoneName, ids));
    }
}
