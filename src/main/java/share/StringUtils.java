/*
 * Cuts share text to fixed lengths before use. A null or empty string, or one already within the
 * limit, is returned unchanged; a 250-char string passed to text() comes back as its first 200
 * chars.
 */
package share;

import android.text.TextUtils;

public class StringUtils {

    public static String truncate(String s, int l) {
        if (!TextUtils.isEmpty(s) && s.length() > l) {
            return s.substring(0, l);
        } else {
            return s;
        }
    }

    public static String text(String s) {
        return truncate(s, 200);
    }

    public static String title(String s) {
        return truncate(s, 100);
    }
}
