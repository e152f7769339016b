/*
 * Uploads the image at a uri as the current user's head image through a multipart "headImage"
 * part. apply receives a token but does not use it, and the request carries only the part. The
 * stream is read fully into memory, and the file name is the MD5 hex of the uri string plus an
 * extension from the media type.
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

class HeadImageUploader implements Function<String, ObservableSource<Response<ResultEntity<HeadImage>>>> {
    final ApiClient apiClient;
    final Uri uri;
    final MediaType mediaType;

    HeadImageUploader(ApiClient apiClient, Uri uri, MediaType mediaType) {
        this.apiClient = apiClient;
        this.uri = uri;
        this.mediaType = mediaType;
    }

    @Override
    public ObservableSource<Response<ResultEntity<HeadImage>>> apply(String token) throws Exception {
        InputStream inputStream = UriStreams.openStream(apiClient.context, uri);
        Buffer buffer = new Buffer();
        // Buffering the whole stream gives a byte array body whose size is known.
        buffer.writeAll(Okio.source(inputStream));
        RequestBody requestBody = RequestBody.create(mediaType, buffer.readByteArray());
        return apiClient.apiService.uploadUserHeadImage(MultipartBody.Part.createFormData("headImage", ByteString.encodeUtf8(uri.toString()).md5().hex() + "." + MimeTypeUtil.getExtensionFromMimeType(mediaType), requestBody));
    }
}
