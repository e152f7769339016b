/*
 * Shared OkHttp media-type constants, parsed once when the class loads, so that request and
 * response code can reuse them.
 */
package app.net.client;

import okhttp3.MediaType;

public final class MediaTypes {
    public static final MediaType APK_TYPE = MediaType.parse("application/vnd.android.package-archive");
    public static final MediaType GZIP_TYPE = MediaType.parse("application/x-gzip");
    public static final MediaType JPEG_TYPE = MediaType.parse("image/jpeg");
    public static final MediaType JSON_TYPE = MediaType.parse("application/json");
    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");
    public static final MediaType PNG_TYPE = MediaType.parse("image/png");
    /**
     * Only this type carries an explicit UTF-8 charset, which OkHttp uses when encoding string
     * bodies sent with it.
     */
    public static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=UTF-8");
    public static final MediaType ZIP_TYPE = MediaType.parse("application/zip");
}
