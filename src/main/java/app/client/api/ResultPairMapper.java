/*
 * Pairs each upload response with the uri it came from, so later steps such as ImageKeyCollector
 * can match results to uris.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;
import io.reactivex.functions.Function;
import retrofit2.Response;

//mapper of upload result
class ResultPairMapper implements Function<Response<ResultEntity<Image>>, ApiResponse<ResultEntity<Image>, Uri>> {
    final UploadImageMapper mapper;
    final Uri uri;

    ResultPairMapper(UploadImageMapper mapper, Uri uri) {
        this.mapper = mapper;
        this.uri = uri;
    }

    @Override
    public ApiResponse<ResultEntity<Image>, Uri> apply(Response<ResultEntity<Image>> response) throws Exception {
        // The response is wrapped as it is, and success is not checked here.
        return new ApiResponse<>(response, uri);
    }
}
