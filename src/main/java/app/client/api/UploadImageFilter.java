package app.client.api;

import android.edu.business.domain.Image;
import android.network.resty.domain.ResultEntity;

/**
 * Passes a response only when the response check succeeds, the entity reports OK and it carries a
 * non-null result.
 */
class UploadImageFilter implements c.a.d.g_2<g.v<ResultEntity<Image>>> {
    final UploadImageMapper mapper;

    UploadImageFilter(UploadImageMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public boolean test(g.v<ResultEntity<Image>> responseEntity) throws Exception {
        if (responseEntity != null && responseEntity.Av()) {
            ResultEntity<Image> result = responseEntity.rb();
            if (result != null && result.isOK() && result.result != null) {
                return true;
            }
        }
        // Throwing instead of returning false makes the upload stream end with an error rather
        // than quietly dropping the image.
        throw new IllegalAccessException("Upload Image Failure");
    }
}
