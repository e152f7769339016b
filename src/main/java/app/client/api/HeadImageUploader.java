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

class HeadImageUploader implements c.a.d.e_2<String, c.a.m<g.v<ResultEntity<HeadImage>>>> {
    final ApiClient apiClient;
    final Uri uri;
    final K mediaType;

    HeadImageUploader(ApiClient apiClient, Uri uri, K mediaType) {
        this.apiClient = apiClient;
        this.uri = uri;
        this.mediaType = mediaType;
    }

    /**
     * Reads the whole image at uri into memory, then sends it as the multipart part "headImage".
     * The file name ends with the extension matching mediaType.
     */
    @Override
    public c.a.m<g.v<ResultEntity<HeadImage>>> apply(String token) throws Exception {
        InputStream inputStream = UriStreams.openStream(apiClient.context, uri);
        e.g_2 buffer = new e.g_2();
        buffer.a(e.t.j(inputStream));
        V requestBody = V.a(mediaType, buffer.nn());
        return apiClient.service.uploadHeadImage(L.b_2.a("headImage", e.j.sd(uri.toString()).xw().ww() + "." + MimeTypeUtil.getExtensionFromMimeType2(mediaType), requestBody));
    }
}
