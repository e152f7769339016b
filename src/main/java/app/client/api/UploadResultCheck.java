/*
 * Filter predicate that passes a response only when it is a successful HTTP response whose body
 * reports OK and holds a result.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.network.resty.domain.ResultEntity;
import io.reactivex.functions.Predicate;
import retrofit2.Response;

class UploadResultCheck implements Predicate<Response<ResultEntity<Image>>> {
    final UriUploadMapper uploadMapper;

    UploadResultCheck(UriUploadMapper uploadMapper) {
        this.uploadMapper = uploadMapper;
    }

    @Override
    public boolean test(Response<ResultEntity<Image>> response) throws Exception {
        // A failure throws instead of returning false, so the stream ends with an error rather
        // than silently dropping that image.
        if (response == null || !response.isSuccessful()) {
            throw new IllegalAccessException("Upload Image Failure");
        }
        ResultEntity<Image> resultEntity = response.body();
        if (resultEntity == null || !resultEntity.isOK() || resultEntity.result == null) {
            throw new IllegalAccessException("Upload Image Failure");
        }
        return true;
    }
}
