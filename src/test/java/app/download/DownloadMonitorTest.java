/*
 * Drives DownloadMonitor against Robolectric's DownloadManager shadow, changing the status of the
 * shadowed request between calls to download for the same URL and recording each listener
 * callback. The download id is looked up through DownloadPrefs, which keys it by URL. Changes sent
 * through the content resolver reach the listener once the main looper is idled.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadMonitorTest {

    private final List<String> calls = new ArrayList<>();

    private final DownloadMonitor.DownloadListener listener = new DownloadMonitor.DownloadListener() {
        public void onStart(String url) { calls.add("start"); }
        public void onRetry(String url) { calls.add("retry"); }
        public void onPending(String url, float progress) { calls.add("pending"); }
        public void onRunning(String url, float progress) { calls.add("running"); }
        public void onPaused(String url, float progress) { calls.add("paused"); }
        public void onPausedReason(String url, long reason) { calls.add("pausedReason " + reason); }
        public void onFailed(String url, long reason) { calls.add("failed"); }
        public void onComplete(String url, Uri destinationUri) { calls.add("complete " + destinationUri.getLastPathSegment()); }
    };

    @Test
    public void oneUrlIsTrackedThroughTheDownloadStates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        File dir = app.getCacheDir();
        String url = "http://127.0.0.1/files/app.apk";
        DownloadMonitor monitor = new DownloadMonitor.Builder(app).setCallback(listener).build();

        // The first call finds no stored id, enqueues a request and reports start.
        monitor.download("App", url, dir);
        long id = DownloadPrefs.getDownloadId(app, url);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        request.setStatus(DownloadManager.STATUS_RUNNING);
        // With an id already stored, download reports the current status instead of enqueueing
        // again: first running, then pending.
        monitor.download("App", url, dir);
        request.setStatus(DownloadManager.STATUS_PENDING);
        monitor.download("App", url, dir);

        // a row change reported by the provider reaches the listener on the main thread
        request.setStatus(DownloadManager.STATUS_FAILED);
        // The change is sent for the base URI with the id appended, which is enough for the
        // monitor to hear it.
        app.getContentResolver().notifyChange(Uri.withAppendedPath(DownloadManagerWrapper.get(app).getBaseUri(), String.valueOf(id)), null);
        // Idling runs the delivered change, which produces the failed callback.
        shadowOf(Looper.getMainLooper()).idle();

        // finished but the file is gone: downloaded again under a new id
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        monitor.download("App", url, dir);
        long second = DownloadPrefs.getDownloadId(app, url);
        assertNotEquals(id, second);
        shadowOf(shadowOf(dm).getRequest(second)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Once a file exists at the destination recorded for the new id, the next call reports
        // complete with that file's name.
        new File(DownloadPrefs.getDestination(app, second).getPath()).createNewFile();
        monitor.download("App", url, dir);

        // No retry, paused or paused-reason callbacks occur in this sequence.
        assertEquals("[start, running, pending, failed, start, complete app.apk]", calls.toString());
        monitor.destroy();
    }
}
