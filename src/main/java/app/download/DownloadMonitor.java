/*
 * Client entry point: download() uses the URL-to-id record in DownloadPrefs and the download's
 * current status to decide whether to enqueue a new download, report completion, restart, resume,
 * or just report progress. Enqueuing, or finding an unfinished download, registers a completion
 * receiver and a content observer on the downloads provider. The observer turns row changes into
 * listener calls for failed, pending, running and paused states, while completion reaches the
 * listener through DownloadFinishedReceiver. destroy() unregisters both and drops the listener;
 * instances come from Builder.
 */
package app.download;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadMonitor {
    /**
     * Tracks whether the receiver and observer are registered, so registration happens once and
     * destroy() unregisters only what was registered; after destroy() a later call can register
     * again.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final Context context;
    private final Handler mainHandler;
    /**
     * Package-private so DownloadFinishedReceiver can read it; it becomes null after destroy(), so
     * each use is null-checked.
     */
    DownloadListener callback;
    /**
     * Created once and reused across register and unregister cycles.
     */
    private DownloadCompleteReceiver receiver = new DownloadFinishedReceiver(this);
    private ContentObserver observer;

    private DownloadMonitor(Context context, DownloadListener callback) {
        this.context = context;
        // Observer callbacks are delivered on the main thread through this handler.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    private void enqueueDownload(String title, String url, File destination) {
        registerReceivers();

        Uri destinationUri = Uri.fromFile(new File(destination, FileNames.getFileName(url)));
        long downloadId = DownloadManagerWrapper.get(context).enqueue(
                DownloadManagerWrapper.get(context).buildRequest(title, url, destinationUri));

        DownloadPrefs.saveDownloadId(context, url, downloadId);
        DownloadPrefs.saveUrl(context, downloadId, url);
        DownloadPrefs.saveDestination(context, downloadId, destinationUri);

        if (null != callback) {
            callback.onStart(url);
        }
    }

    private void registerReceivers() {
        // Only the false-to-true transition registers; repeated calls do nothing.
        if (started.compareAndSet(false, true)) {
            context.registerReceiver(receiver, DownloadManagerWrapper.get(context).getCompleteFilter());

            if (observer == null) {
                observer = new ProgressObserver(mainHandler);
            }
            // Descendant notifications are enabled so changes to each per-download row under the
            // base URI reach onChange.
            context.getContentResolver().registerContentObserver(
                    DownloadManagerWrapper.get(context).getBaseUri(), true, observer);
        }
    }

    public final void download(String title, String url, File destination) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // -1 means no download has been saved for this URL.
        long downloadId = DownloadPrefs.getDownloadId(context, url);
        if (downloadId == -1) {
            enqueueDownload(title, url, destination);
            return;
        }

        //校验下url是否合法
        Uri downloadUri = DownloadManagerWrapper.get(context).getUri(downloadId);
        // The stored id is reused only if the download manager still knows it and its URI equals
        // the requested URL as an exact string.
        if (downloadUri == null || !TextUtils.equals(downloadUri.toString(), url)) {
            //请求的url和记录的url不一致时,应该开启一个新的下载
            enqueueDownload(title, url, destination);
            return;
        }

        switch (DownloadManagerWrapper.get(context).getStatus(downloadId)) {
            // A successful download is reported only while its file still exists; otherwise the
            // URL is downloaded again under a new id.
            case DownloadManager.STATUS_SUCCESSFUL:
                Uri destinationUri = DownloadPrefs.getDestination(context, downloadId);
                if (destinationUri != null) {
                    if (new File(destinationUri.getPath()).exists()) {
                        if (null != callback) {
                            callback.onComplete(url, destinationUri);
                        }
                    } else {
                        enqueueDownload(title, url, destination);
                    }
                } else {
                    enqueueDownload(title, url, destination);
                }
                break;
            case DownloadManager.STATUS_FAILED:
                registerReceivers();
                DownloadManagerWrapper.get(context).restartDownload(downloadId);
                if (null != callback) {
                    callback.onRetry(url);
                }
                break;
            case DownloadManager.STATUS_PAUSED:
                registerReceivers();
                DownloadManagerWrapper.get(context).resumeDownloads(downloadId);
                if (null != callback) {
                    float progress = DownloadManagerWrapper.get(context).getProgress(downloadId);
                    callback.onPaused(url, progress);
                }
                break;
            case DownloadManager.STATUS_RUNNING:
                registerReceivers();
                if (null != callback) {
                    float progress = DownloadManagerWrapper.get(context).getProgress(downloadId);
                    // The URI from the download manager is reported here; the check above proved
                    // it equal to url.
                    callback.onRunning(downloadUri.toString(), progress);
                }
                break;
            case DownloadManager.STATUS_PENDING:
                registerReceivers();

                //下载排队等待
                if (null != callback) {
                    float progress = DownloadManagerWrapper.get(context).getProgress(downloadId);
                    callback.onPending(url, progress);
                }
                break;
            // Also taken for status 0 from a failed status query, which starts a new download.
            default:
                enqueueDownload(title, url, destination);
                break;
        }
    }

    /**
     * Unregisters only if currently registered, removes pending handler work and clears the
     * listener, so later broadcasts and row changes report nothing.
     */
    public final void destroy() {
        if (started.compareAndSet(true, false)) {
            context.unregisterReceiver(receiver);
            context.getContentResolver().unregisterContentObserver(observer);
        }

        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        callback = null;
    }

    /**
     * Progress values come from DownloadManagerWrapper.getProgress and reason values from the
     * download manager's reason column.
     */
    public interface DownloadListener {

        void onStart(String url);

        void onRetry(String url);

        void onPending(String url, float progress);

        void onRunning(String url, float progress);

        void onPaused(String url, float progress);

        void onPausedReason(String url, long reason);

        void onFailed(String url, long reason);

        void onComplete(String url, Uri destinationUri);

    }

    public static final class Builder {
        private final Context context;
        private DownloadListener callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(DownloadListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The callback may be left null; every listener call checks for null.
         */
        public DownloadMonitor build() {
            return new DownloadMonitor(context, callback);
        }
    }

    private class ProgressObserver extends ContentObserver {

        public ProgressObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);

            if (uri == null) {
                return;
            }

            Uri baseUri = DownloadManagerWrapper.get(context).getBaseUri();

            UriMatcher urlMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            // The match code is arbitrary; it is only compared with the match result on the next
            // line.
            urlMatcher.addURI(baseUri.getAuthority(), baseUri.getPathSegments().get(0) + "/#", 10086);
            if (urlMatcher.match(uri) == 10086) {
                long downloadId = -1;
                try {
                    // A non-numeric last segment throws NumberFormatException, leaving the id at
                    // -1 so the method returns.
                    downloadId = ContentUris.parseId(uri);
                } catch (NumberFormatException ignored) {
                }

                if (downloadId == -1) {
                    return;
                }

                // Stops when the download manager no longer has a row for this id.
                Uri downloadUri = DownloadManagerWrapper.get(context).getUri(downloadId);
                if (downloadUri == null) {
                    return;
                }

                String url = downloadUri.toString();

                int status = DownloadManagerWrapper.get(context).getStatus(downloadId);
                switch (status) {
                    case DownloadManager.STATUS_FAILED:
                        if (null != callback) {
                            long reason = DownloadManagerWrapper.get(context).getReason(downloadId);
                            callback.onFailed(url, reason);
                        }
                        break;
                    case DownloadManager.STATUS_PENDING:
                        if (null != callback) {
                            float progress = DownloadManagerWrapper.get(context).getProgress(downloadId);
                            callback.onPending(url, progress);
                        }
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        //正在下载
                        if (null != callback) {
                            float progress = DownloadManagerWrapper.get(context).getProgress(downloadId);
                            callback.onRunning(url, progress);
                        }
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        //下载中断
                        if (null != callback) {
                            long reason = DownloadManagerWrapper.get(context).getReason(downloadId);
                            callback.onPausedReason(url, reason);
                        }
                        break;
                    // Completion is reported by DownloadFinishedReceiver, not by this observer.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        break;
                }
            }
        }
    }
}
