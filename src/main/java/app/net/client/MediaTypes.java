package app.net.client;

import d.K;

public final class MediaTypes {
    /**
     * Each type is parsed once at class load. TEXT_PLAIN is the only one with an explicit charset.
     */
    public static final K APK_TYPE = K.parse("application/vnd.android.package-archive");
    public static final K GZIP_TYPE = K.parse("application/x-gzip");
    public static final K JPEG_TYPE = K.parse("image/jpeg");
    public static final K JSON_TYPE = K.parse("application/json");
    public static final K OCTET_STREAM_TYPE = K.parse("application/octet-stream");
    public static final K PNG_TYPE = K.parse("image/png");
    public static final K TEXT_PLAIN = K.parse("text/plain; charset=UTF-8");
    public static final K ZIP_TYPE = K.parse("application/zip");
}
