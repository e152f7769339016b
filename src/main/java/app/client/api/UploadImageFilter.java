/*
 * Predicate for the per-image upload chain. It passes a response only when the HTTP call succeeded
 * and the body exists, reports OK and carries a result. Every other case throws instead of
 * returning false, so the stream fails rather than silently dropping that image.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.network.resty.domain.ResultEntity;
import io.reactivex.functions.Predicate;
import retrofit2.Response;

class UploadImageFilter implements Predicate<Response<ResultEntity<Image>>> {
    final UploadImageMapper mapper;

    UploadImageFilter(UploadImageMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public boolean test(Response<ResultEntity<Image>> responseEntity) throws Exception {
        if (responseEntity != null && responseEntity.isSuccessful()) {
            ResultEntity<Image> result = responseEntity.body();
            if (result != null && result.isOK() && result.result != null) {
                return true;
            }
        }
        throw new IllegalAccessException("Upload Image Failure");
    }
}
