/*
 * Base receiver that filters download-manager broadcasts and forwards only completion events that
 * carry a download id to the subclass hook. Notification-click and view-downloads actions are
 * accepted but do nothing.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

abstract class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // -1 is returned when the extra is absent, and that is the value checked below to skip the
        // hook.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (TextUtils.equals(intent.getAction(), DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            if (downloadId != -1) {
                onDownloadComplete(context, downloadId);
            }
        } else if (TextUtils.equals(intent.getAction(), DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            //One or more downloads have been clicked at the notification center.
        } else if (TextUtils.equals(intent.getAction(), DownloadManager.ACTION_VIEW_DOWNLOADS)) {
            //The list of downloads is requested.
        }
    }

    protected abstract void onDownloadComplete(Context context, long downloadId);
}
