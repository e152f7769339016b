/*
 * Turns a batch of upload results back into image keys ordered like the original uri list,
 * whatever order the results arrive in.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.functions.Function;

class ImageKeyCollector implements Function<List<ApiResponse<ResultEntity<Image>, Uri>>, List<String>> {
    final ApiClient apiClient;
    final List uris;

    ImageKeyCollector(ApiClient apiClient, List uris) {
        this.apiClient = apiClient;
        this.uris = uris;
    }

    @Override
    public List<String> apply(List<ApiResponse<ResultEntity<Image>, Uri>> uploadResults) throws Exception {
        List<String> imageKeys = new ArrayList<>();
        Map<Uri, Image> uriImageMap = new HashMap<>();
        for (ApiResponse<ResultEntity<Image>, Uri> uploadResult : uploadResults) {
            // Results are indexed by the uri each response was paired with, and a later result for
            // the same uri replaces an earlier one.
            uriImageMap.put(uploadResult.params, uploadResult.response.body().result);
        }
        // Keys are returned in the order of the original uris
        for (Uri uri : (List<Uri>) uris) {
            Image image = uriImageMap.get(uri);
            // Every uri must have a matching result; otherwise image is null and this line throws.
            imageKeys.add(image.imageKey);
        }
        return imageKeys;
    }
}
