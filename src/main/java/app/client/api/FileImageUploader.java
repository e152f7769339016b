package app.client.api;

import android.edu.business.domain.Image;
import android.net.Uri;
import android.network.resty.domain.ResultEntity;

import app.util.file.MimeTypeUtil;

import d.K;
import d.L;
import d.V;

import java.io.File;

class FileImageUploader implements c.a.d.e_2<File, c.a.m<g.v<ResultEntity<Image>>>> {
    final ApiClient apiClient;
    final K mediaType;
    final Uri uri;

    FileImageUploader(ApiClient apiClient, K mediaType, Uri uri) {
        this.apiClient = apiClient;
        this.mediaType = mediaType;
        this.uri = uri;
    }

    /**
     * The part content comes from file, but its file name is built from uri and mediaType, so
     * renaming the local file does not change it.
     */
    @Override
    public c.a.m<g.v<ResultEntity<Image>>> apply(File file) throws Exception {
        V requestBody = V.a(mediaType, file);
        return apiClient.service.uploadImagePart(L.b_2.a("image", e.j.sd(uri.toString()).xw().ww() + "." + MimeTypeUtil.getExtensionFromMimeType2(mediaType), requestBody))
                .a(3L, new ImageUploadRetryCheck(this));
    }
}
