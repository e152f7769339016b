/*
 * Stores three private SharedPreferences maps that link a download: URL to download id, id to URL,
 * and id to destination URI string. DownloadMonitor writes all three when enqueuing and reads them
 * to reuse a download, and DownloadFinishedReceiver reads the id-keyed ones on completion. In the
 * id-keyed files the id is stored as its decimal string.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

class DownloadPrefs {

    public static void saveDownloadId(Context context, String url, long downloadId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("download_id_setup_v2",
                Context.MODE_PRIVATE).edit();
        editor.putLong(url, downloadId);
        // From Gingerbread on, apply() writes in the background; older releases use the
        // synchronous commit().
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * -1 when no id is saved for the URL, which callers read as "no download yet".
     */
    public static long getDownloadId(Context context, String url) {
        return context.getSharedPreferences("download_id_setup_v2",
                Context.MODE_PRIVATE).getLong(url, -1);
    }

    public static void saveUrl(Context context, long downloadId, String url) {
        SharedPreferences.Editor editor = context.getSharedPreferences("download_url_setup_v2",
                Context.MODE_PRIVATE).edit();
        editor.putString(String.valueOf(downloadId), url);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * null when no URL is saved for this id.
     */
    public static String getUrl(Context context, long downloadId) {
        return context.getSharedPreferences("download_url_setup_v2",
                Context.MODE_PRIVATE).getString(String.valueOf(downloadId), null);
    }

    public static void saveDestination(Context context, long downloadId, Uri destinationUri) {
        SharedPreferences.Editor editor = context.getSharedPreferences("download_destination_setup_v2",
                Context.MODE_PRIVATE).edit();
        // destinationUri must be non-null; its string form is what getDestination parses back.
        editor.putString(String.valueOf(downloadId), destinationUri.toString());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static Uri getDestination(Context context, long downloadId) {
        String destinationUrl = context.getSharedPreferences("download_destination_setup_v2",
                Context.MODE_PRIVATE).getString(String.valueOf(downloadId), null);
        // A missing or empty value gives null, which callers treat as an unknown destination.
        if (!TextUtils.isEmpty(destinationUrl)) {
            return Uri.parse(destinationUrl);
        }
        return null;
    }

}
