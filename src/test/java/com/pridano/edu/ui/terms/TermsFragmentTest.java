/*
 * Hosts TermsFragment in a TemplateActivity. Checks that the agree button starts disabled and
 * turns enabled after the page's WebView is scrolled. Tapping it must then finish the activity
 * with RESULT_OK, the answer the sign-in screen waits for.
 */
package com.pridano.edu.ui.terms;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The terms: agree is enabled only once the page is scrolled to its end, and agreeing answers OK.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void agreeingNeedsTheEndOfThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TemplateActivity host = KernelServer.host(app, TermsFragment.class, null).get();
        View agree = host.findViewById(R.id.agree);
        WebView page = host.findViewById(R.id.webkit);
        assertFalse(agree.isEnabled());

        // A one-pixel scroll is all the test does, so whatever the fragment counts as the end of
        // the page must be reached by it.
        page.scrollTo(0, 1);
        assertTrue(agree.isEnabled());
        KernelServer.tap(agree);
        // Finishing and the result code are checked together, since a result only reaches the
        // caller when the activity finishes.
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }
}
