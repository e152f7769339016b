package com.pridano.edu.ui.about;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.developer.DeveloperFragment;
import com.pridano.edu.ui.feedback.FeedbackFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About (version and update check) and feedback (the service phone and the hidden developer
 * entry).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theVersionIsShownAndTheCheckSaysItIsTheLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        AboutFragment about = KernelServer.open(app, AboutFragment.class, null);
        assertTrue(((TextView) about.getView().findViewById(R.id.version)).getText().toString().contains("1.8.1"));

        KernelServer.tap(about.getView().findViewById(R.id.version_update));
        KernelServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.version_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServicePhoneDialsAndTenQuickTapsOpenTheDeveloperScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        FeedbackFragment feedback = KernelServer.open(app, FeedbackFragment.class, null);
        KernelServer.started(app);

        KernelServer.tap(feedback.getView().findViewById(R.id.tvPhone));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ((TextView) feedback.getView().findViewById(R.id.tvPhone)).getText(), dial.getDataString());

        for (int i = 0; i < 9; i++) {
            KernelServer.tap(feedback.getView().findViewById(R.id.icon));
        }
        assertNull(KernelServer.templateFor(KernelServer.started(app), DeveloperFragment.class));
        KernelServer.tap(feedback.getView().findViewById(R.id.icon));
        assertNotNull(KernelServer.templateFor(KernelServer.started(app), DeveloperFragment.class));
    }
}
