package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import java.io.File;

class UriUploadMapper implements c.a.d.e_2<Uri, c.a.m<ApiResponse<ResultEntity<Image>, Uri>>> {
    final ApiClient apiClient;
    final String imageName;
    final File targetDir;

    UriUploadMapper(ApiClient apiClient, String name, File target) {
        this.apiClient = apiClient;
        imageName = name;
        targetDir = target;
    }

    /**
     * Uploads one uri, passes it through UploadResultCheck, then pairs the response with its
     * source uri so later steps can match results to inputs.
     */
    @Override
    public c.a.m<ApiResponse<ResultEntity<Image>, Uri>> apply(Uri uri) throws Exception {
        return apiClient.uploadImage(imageName, targetDir, uri)
                .a(new UploadResultCheck(this))
                .a(new ImageUploadPairFunction(this, uri));
    }
}
