package app.util.file;

import android.webkit.MimeTypeMap;

import d.H;
import d.K;
import d.h_2;

import g.v;

import java.util.Date;

public class HttpDateUtil {
    private static final h_2 EMPTY = new h_2.a_2().build();
    private static final K TEXT = K.parse(MimeTypeMap.getSingleton().getMimeTypeFromExtension("text"));

    /**
     * The first of the two dates that ResponseCallback passes on.
     */
    public static <T> Date getServerDate(v<T> response) {
        return new Date(response.Zw().Dv());
    }

    /**
     * Null when the response has no headers.
     */
    public static <T> Date getDateHeader(v<T> response) {
        H headers = response.wv();
        return headers != null ? headers.getDate("Date") : null;
    }
}
