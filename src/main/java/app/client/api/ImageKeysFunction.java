/*
 * Turns a batch of image upload responses back into image keys, ordered by the URIs the caller
 * supplied rather than by the order of the responses.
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

class ImageKeysFunction implements Function<java.util.List<ApiResponse<ResultEntity<Image>, Uri>>, java.util.List<String>> {
    final ApiClient client;
    final java.util.List<Uri> imageUris;

    ImageKeysFunction(ApiClient apiClient, java.util.List<Uri> imagePaths) {
        client = apiClient;
        imageUris = imagePaths;
    }

    @Override
    public java.util.List<String> apply(java.util.List<ApiResponse<ResultEntity<Image>, Uri>> upleomaps) throws Exception {
        // Every URI in imageUris must have a successful response in the input; otherwise get or
        // body() yields null and the dereference fails the stream.
        List<String> imgUrls = new ArrayList<>();
        // map uri to obj
        Map<Uri, Image> imageMap = new HashMap<>();
        for (ApiResponse<ResultEntity<Image>, Uri> ii : upleomaps) {
            // A repeated URI keeps only the last response put for it.
            imageMap.put(ii.params, ii.response.body().result);
        }
        for (Uri ii : imageUris) {
            // get key-url
            imgUrls.add(imageMap.get(ii).imageKey);
        }
        // get all image keys
        return imgUrls;
    }
}
