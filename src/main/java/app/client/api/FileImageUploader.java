/*
 * Uploads a local image file as a multipart "image" part and retries while the network is
 * available. The file name sent is the MD5 hex of the source uri string plus an extension taken
 * from the media type, so the same uri always yields the same name.
 */
package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import app.util.file.MimeTypeUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import retrofit2.Response;
import okio.ByteString;

class FileImageUploader implements Function<File, ObservableSource<Response<ResultEntity<Image>>>> {
    final ApiClient apiClient;
    final MediaType mediaType;
    final Uri uri;

    FileImageUploader(ApiClient apiClient, MediaType mediaType, Uri uri) {
        this.apiClient = apiClient;
        this.mediaType = mediaType;
        this.uri = uri;
    }

    @Override
    public ObservableSource<Response<ResultEntity<Image>>> apply(File file) throws Exception {
        RequestBody requestBody = RequestBody.create(mediaType, file);
        // retry(3) with ImageUploadRetryCheck resubscribes at most three more times, and only
        // while isNetworkAvailable reports true.
        return apiClient.apiService.uploadImage(MultipartBody.Part.createFormData("image", ByteString.encodeUtf8(uri.toString()).md5().hex() + "." + MimeTypeUtil.getExtensionFromMimeType(mediaType), requestBody))
                .retry(3L, new ImageUploadRetryCheck(this));
    }
}
