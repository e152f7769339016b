/*
 * Returns a new listener on each call that opens the download url with ACTION_VIEW. The user
 * agent, content disposition, mime type and length are not used.
 */
package android.webkit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Downloads that a page starts are handed to an app that can open the url, such as the browser.
 */
final class DownloadListenerFactory {

    private DownloadListenerFactory() {
    }

    static DownloadListener get(final Context context) {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Lets the start work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // When no app can handle the url, the download is dropped without any notice.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        };
    }
}
