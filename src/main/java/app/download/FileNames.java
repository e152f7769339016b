/*
 * Turns a download URL into a local file name, preferring the fsname or attname query parameter
 * and otherwise taking the last path segment after removing the fragment and query.
 */
package app.download;

import android.net.Uri;
import android.text.TextUtils;

class FileNames {

    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // fsname is checked first, so it wins when both parameters are present; an absent
        // parameter value gives null.
        if (url.contains("?fsname=") || url.contains("&fsname=")) {
            return lastSegment(Uri.parse(url).getQueryParameter("fsname"));
        } else if (url.contains("?attname=") || url.contains("&attname=")) {
            return lastSegment(Uri.parse(url).getQueryParameter("attname"));
        } else {
            int slash = url.lastIndexOf('#');
            if (slash > 0) {
                url = url.substring(0, slash);
            }

            slash = url.lastIndexOf('?');
            if (slash > 0) {
                url = url.substring(0, slash);
            }

            slash = url.lastIndexOf('/');
            if (slash >= 0) {
                url = url.substring(slash + 1);
            }

            return url;
        }
    }

    /**
     * Keeps only the text after the last '/' and turns "." or ".." into an empty string, e.g.
     * "a/b.txt" gives "b.txt" and "x/.." gives "".
     */
    private static String lastSegment(String name) {
        if (name == null) {
            return null;
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

}
