/*
 * Turns each URI into its own upload stream for flatMap. It reuses ApiClient.buildUploadRequest
 * with the stored name and directory, and UploadImageFilter turns any failed response into an
 * error. ResultPairMapper then maps the surviving response, together with its URI, to an
 * ApiResponse, so each result can be matched to its input after flatMap interleaves the uploads.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import java.io.File;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

class UploadImageMapper implements Function<
        Uri,                                // instance uri
        ObservableSource<ApiResponse<
                ResultEntity<Image>,
                Uri>>> {

    final ApiClient apiClient;
    final String imageName;
    final File targetDir;

    UploadImageMapper(ApiClient apiClient, String imageName, File targetDir) {
        this.apiClient = apiClient;
        this.imageName = imageName;
        this.targetDir = targetDir;
    }

    @Override
    public ObservableSource<ApiResponse<ResultEntity<Image>, Uri>> apply(
            Uri uri) throws Exception {
        return apiClient.buildUploadRequest(imageName, targetDir, uri)
                .filter(new UploadImageFilter(this))
                .map(new ResultPairMapper(this, uri));
    }
}
