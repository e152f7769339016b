/*
 * Uploads the image at a uri as a student head image, sending the token captured at construction
 * along with a multipart "headImage" part. The string passed to apply is not used.
 */
package app.client.api;

import android.edu.business.domain.HeadImage;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import app.system.UriStreams;
import app.util.file.MimeTypeUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.InputStream;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import retrofit2.Response;
import okio.Buffer;
import okio.Okio;
import okio.ByteString;

class HeadImageKeyUploader implements Function<String, ObservableSource<Response<ResultEntity<HeadImage>>>> {
    final ApiClient apiClient;
    final Uri uri;
    final MediaType mediaType;
    final String token;

    HeadImageKeyUploader(ApiClient apiClient, Uri uri, MediaType mediaType, String token) {
        this.apiClient = apiClient;
        this.uri = uri;
        this.mediaType = mediaType;
        this.token = token;
    }

    @Override
    public ObservableSource<Response<ResultEntity<HeadImage>>> apply(String imageKey) throws Exception {
        InputStream inputStream = UriStreams.openStream(apiClient.context, uri);
        Buffer buffer = new Buffer();
        // The whole stream is read into memory before the body is built, so the byte array body
        // has a known length and a large image is held in full.
        buffer.writeAll(Okio.source(inputStream));
        RequestBody requestBody = RequestBody.create(mediaType, buffer.readByteArray());
        // The part's file name is the MD5 hex of the uri string plus the extension for the media
        // type, so one uri always maps to one name.
        return apiClient.apiService.uploadStudentHeadImage(token, MultipartBody.Part.createFormData("headImage", ByteString.encodeUtf8(uri.toString()).md5().hex() + "." + MimeTypeUtil.getExtensionFromMimeType(mediaType), requestBody));
    }
}
