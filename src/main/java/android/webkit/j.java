/*
 * Tests a url's prefix, strips it and turns the rest into a path. Callers check with isAssetUrl,
 * h_3 or isFileUrl before cutting with i or k, because those cut a fixed length without checking.
 * Asset urls also start with the file prefix, so isFileUrl is true for them as well; the asset
 * check must come first.
 */
package android.webkit;

import android.net.Uri;

/**
 * Reads the local urls a page may load: assets (file:///android_asset/...), resources
 * (file:///android_res/...) and files (file://...).
 */
final class j {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String RESOURCE_PREFIX = "file:///android_res/";
    private static final String FILE_PREFIX = "file://";

    private j() {
    }

    static boolean isAssetUrl(String url) {
        return url != null && url.startsWith(ASSET_PREFIX);
    }

    /**
     * True for a resource url.
     */
    static boolean h_3(String url) {
        return url != null && url.startsWith(RESOURCE_PREFIX);
    }

    static boolean isFileUrl(String url) {
        return url != null && url.startsWith(FILE_PREFIX);
    }

    /**
     * The part of an asset url after the asset folder.
     */
    static String i(String url) {
        // Precondition: url starts with the asset prefix; a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        return url.substring(ASSET_PREFIX.length());
    }

    /**
     * The part of a file url after the scheme.
     */
    static String k(String url) {
        return url.substring(FILE_PREFIX.length());
    }

    /**
     * A url path as a path on disk: without query or fragment, and decoded.
     */
    static String j(String path) {
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        // A '#' after the '?' is part of the query and is cut with it; only an earlier '#' moves
        // the end. Example: a.html#s?q ends at the '#', giving a.html.
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        // Decoding comes last, so an encoded %3F stays part of the name instead of starting a
        // query.
        return Uri.decode(path.substring(0, end));
    }
}
