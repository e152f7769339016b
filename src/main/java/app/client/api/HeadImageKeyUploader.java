package app.client.api;

import android.edu.business.domain.HeadImage;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import app.system.UriStreams;
import app.util.file.MimeTypeUtil;

import d.K;
import d.L;
import d.V;

import java.io.InputStream;

class HeadImageKeyUploader implements c.a.d.e_2<String, c.a.m<g.v<ResultEntity<HeadImage>>>> {
    final ApiClient apiClient;
    final Uri uri;
    final K mediaType;
    final String token;

    HeadImageKeyUploader(ApiClient apiClient, Uri uri, K mediaType, String token) {
        this.apiClient = apiClient;
        this.uri = uri;
        this.mediaType = mediaType;
        this.token = token;
    }

    /**
     * imageKey is not used. The whole stream at uri is read into memory before the body is built.
     * The part is "headImage" and its file name ends with the extension for mediaType.
     */
    @Override
    public c.a.m<g.v<ResultEntity<HeadImage>>> apply(String imageKey) throws Exception {
        InputStream inputStream = UriStreams.openStream(apiClient.context, uri);
        e.g_2 buffer = new e.g_2();
        buffer.a(e.t.j(inputStream));
        V requestBody = V.a(mediaType, buffer.nn());
        return apiClient.service.updateHeadImage(token, L.b_2.a("headImage", e.j.sd(uri.toString()).xw().ww() + "." + MimeTypeUtil.getExtensionFromMimeType2(mediaType), requestBody));
    }
}
