package app.client.api;

import android.edu.business.domain.Image;
import android.network.resty.domain.ResultEntity;

class UploadResultCheck implements c.a.d.g_2<g.v<ResultEntity<Image>>> {
    final UriUploadMapper uploadMapper;

    UploadResultCheck(UriUploadMapper uploadMapper) {
        this.uploadMapper = uploadMapper;
    }

    /**
     * Never returns false: any failed check throws, so the stream fails instead of silently
     * dropping an upload that returned no usable result.
     */
    @Override
    public boolean test(g.v<ResultEntity<Image>> response) throws Exception {
        if (response == null || !response.Av()) {
            throw new IllegalAccessException("Upload Image Failure");
        }
        ResultEntity<Image> resultEntity = response.rb();
        if (resultEntity == null || !resultEntity.isOK() || resultEntity.result == null) {
            throw new IllegalAccessException("Upload Image Failure");
        }
        return true;
    }
}
