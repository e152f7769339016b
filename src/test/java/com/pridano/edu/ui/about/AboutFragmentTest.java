/*
 * Opens AboutFragment and FeedbackFragment in TemplateActivity through KernelServer.open with a
 * signed-in session. The update test follows the whole path: the dialog from the check, the
 * DownloadManager request, the APK copied by hand to the request's destination, and the completion
 * broadcast, after which the app starts the installer. The other tests check the up-to-date toast,
 * the dial intent from the service phone and the tap count that opens the developer screen.
 */
package com.pridano.edu.ui.about;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.ui.developer.DeveloperFragment;
import com.pridano.edu.ui.feedback.FeedbackFragment;
import com.pridano.edu.widget.UpdateVersionDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About (version and update check: a newer version downloads and installs) and feedback (the
 * service phone and the hidden developer entry).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theCheckOffersTheNewerVersionWhoseApkDownloadsAndIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        AboutFragment about = KernelServer.open(app, AboutFragment.class, null);
        // The installed version reads 1.8.1, below the app-1.8.2.apk the server offers below.
        assertTrue(((TextView) about.getView().findViewById(R.id.version)).getText().toString().contains("1.8.1"));

        KernelServer.tap(about.getView().findViewById(R.id.version_update));
        // The dialog appears only after the check's answer arrives, hence the wait before tapping
        // its positive button.
        KernelServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        KernelServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));

        // the download manager (a shadow here) is handed the APK's link on the server: fetched as it would
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // getRequest(0) is the first request enqueued in this test, the one the positive button
        // made.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(KernelServer.server().hostHttp() + "/download/app-1.8.2.apk", request.getUri().toString());
        // Robolectric's download manager fetches nothing, so the test reads the file from the
        // server and writes it where the app expects it.
        try (InputStream apk = new URL(request.getUri().toString()).openStream()) {
            Files.copy(apk, new File(request.getDestination().getPath()).toPath());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast's id 0 matches the request looked up above, which is how the app's
        // receiver recognizes its own download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Lets the receiver run on the main looper before the installer intent is read.
        KernelServer.idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The application/vnd.android.package-archive type is what makes ACTION_VIEW open the
        // package installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theCheckSaysTheLatestVersionIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // the version code the developer screen can set, here the seed's
        ConfigStore.currentConfig(app).appVer = "10802";
        AboutFragment about = KernelServer.open(app, AboutFragment.class, null);

        KernelServer.tap(about.getView().findViewById(R.id.version_update));
        KernelServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        // With the installed version equal to the offered one, the check shows a toast with
        // R.string.version_update instead of a dialog.
        assertEquals(about.getString(R.string.version_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServicePhoneDialsAndTenQuickTapsOpenTheDeveloperScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        FeedbackFragment feedback = KernelServer.open(app, FeedbackFragment.class, null);
        // Takes the intents started while the screen opened, so the later templateFor calls see
        // only what the taps start.
        KernelServer.started(app);

        KernelServer.tap(feedback.getView().findViewById(R.id.tvPhone));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ((TextView) feedback.getView().findViewById(R.id.tvPhone)).getText(), dial.getDataString());

        // Nine quick taps open nothing; the tenth, below, must open the developer screen, which
        // pins the threshold at exactly ten.
        for (int i = 0; i < 9; i++) {
            KernelServer.tap(feedback.getView().findViewById(R.id.icon));
        }
        assertNull(KernelServer.templateFor(KernelServer.started(app), DeveloperFragment.class));
        KernelServer.tap(feedback.getView().findViewById(R.id.icon));
        assertNotNull(KernelServer.templateFor(KernelServer.started(app), DeveloperFragment.class));
    }
}
