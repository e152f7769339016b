/*
 * Handles a finished download by looking up the destination and URL stored for its id and telling
 * the owning monitor's listener, but only when the destination file exists on disk.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import java.io.File;

class DownloadFinishedReceiver extends DownloadCompleteReceiver {
    final DownloadMonitor monitor;

    DownloadFinishedReceiver(DownloadMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    protected void onDownloadComplete(Context context, long downloadId) {
        Uri destinationUri = DownloadPrefs.getDestination(context, downloadId);
        String url = DownloadPrefs.getUrl(context, downloadId);
        if(destinationUri != null && new File(destinationUri.getPath()).exists()) {
            // Read at call time because DownloadMonitor.destroy() sets the callback to null.
            if (null != monitor.callback) {
                monitor.callback.onComplete(url, destinationUri);
            }
        }
    }

}
