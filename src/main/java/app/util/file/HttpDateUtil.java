package app.util.file;

import android.webkit.MimeTypeMap;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;

import retrofit2.Response;

import java.util.Date;

public class HttpDateUtil {
    private static final CacheControl EMPTY = new CacheControl.Builder().build();
    private static final MediaType TEXT = MediaType.parse(MimeTypeMap.getSingleton().getMimeTypeFromExtension("text"));

    /**
     * The first of the two dates that ResponseCallback passes on.
     */
    public static <T> Date getServerDate(Response<T> response) {
        return new Date(response.raw().receivedResponseAtMillis());
    }

    /**
     * Null when the response has no headers.
     */
    public static <T> Date getDateHeader(Response<T> response) {
        Headers headers = response.headers();
        return headers != null ? headers.getDate("Date") : null;
    }
}
