/*
 * Runs the upload for one uri. It builds the request through the client, rejects failed responses
 * by throwing in UploadResultCheck, and pairs each accepted response with its uri.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import java.io.File;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

class UriUploadMapper implements Function<Uri, ObservableSource<ApiResponse<ResultEntity<Image>, Uri>>> {
    final ApiClient apiClient;
    final String imageName;
    final File targetDir;

    UriUploadMapper(ApiClient apiClient, String name, File target) {
        this.apiClient = apiClient;
        imageName = name;
        targetDir = target;
    }

    @Override
    public ObservableSource<ApiResponse<ResultEntity<Image>, Uri>> apply(Uri uri) throws Exception {
        // The uri is carried along so each result can later be matched back to it.
        return apiClient.buildUploadRequest(imageName, targetDir, uri)
                .filter(new UploadResultCheck(this))
                .map(new ImageUploadPairFunction(this, uri));
    }
}
