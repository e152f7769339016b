/*
 * Pairs one image upload response with the URI it came from, so a later step can match each
 * uploaded key back to its source image.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import retrofit2.Response;
import io.reactivex.functions.Function;

class ImageUploadPairFunction implements Function<Response<ResultEntity<Image>>, ApiResponse<ResultEntity<Image>, Uri>> {
    final UriUploadMapper mapper;
    final Uri imageUri;
    ImageUploadPairFunction(UriUploadMapper uriUploadMapper, Uri imgUri) {
        mapper = uriUploadMapper;
        imageUri = imgUri;
    }

    @Override
    public ApiResponse<ResultEntity<Image>, Uri> apply(Response<ResultEntity<Image>> response) throws Exception {
        return new ApiResponse<>(response, imageUri);
    }
}
