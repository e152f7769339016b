/*
 * Connects DownloadMonitor events to the ApkDownloader that owns this listener. Each event goes to
 * the downloader's callback when one was set and is dropped when it was not. On completion the
 * callback is told first. The listener then passes the downloader's context, provider class, root
 * name and destination, plus a File built from the completed Uri's path, to ApkInstaller.install.
 * All of these values are read at event time, because the listener is created during
 * ApkDownloader's field initialization, before its constructor assigns them.
 */
package app.apk;

import android.net.Uri;
import android.util.Log;

import java.io.File;

import app.download.DownloadMonitor;

class ForwardingListener implements DownloadMonitor.DownloadListener {

    /**
     * The owning downloader, whose callback and install settings are looked up on every event.
     */
    final ApkDownloader apkDownloader;

    ForwardingListener(ApkDownloader apkDownloader) {
        this.apkDownloader = apkDownloader;
    }

    @Override
    public void onStart(String url) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onStart(url);
        }
    }

    @Override
    public void onPending(String filePath, float percent) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onPending(filePath, percent);
        }
    }

    @Override
    public void onPaused(String filePath, float percent) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onPaused(filePath, percent);
        }
    }

    @Override
    public void onRunning(String filePath, float percent) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onRunning(filePath, percent);
        }
    }

    @Override
    public void onRetry(String filePath) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onRetry(filePath);
        }
    }

    @Override
    public void onFailed(String filePath, long reason) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onFailed(filePath, reason);
        }
    }

    @Override
    public void onPausedReason(String filePath, long reason) {
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onPausedReason(filePath, reason);
        }
    }

    @Override
    public void onComplete(String filePath, Uri filePackageUri) {
        // The caller hears about completion before installation begins, so it is notified even if
        // installing throws.
        if (apkDownloader.callback != null) {
            apkDownloader.callback.onComplete(filePath, filePackageUri);
        }

        // Any exception from install is caught here, including the IllegalArgumentException from
        // its settings check and a null Uri failing at getPath. The error is logged only when the
        // Uri is non-null.
        try {
            ApkInstaller.install(apkDownloader.context,
                    apkDownloader.providerClass,
                    apkDownloader.rootName,
                    apkDownloader.destination,
                    new File(filePackageUri.getPath()));
        } catch (Exception ex) {
            if (filePackageUri != null) {
                String msg = "package uri: " + filePackageUri;
                Log.e("TAG", msg);
            }
        }
    }
}
