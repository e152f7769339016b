/*
 * Checks the guide flow of MainActivity and the guide screen itself. The first test calls
 * KernelServer.pointAt and grant, launches MainActivity, and expects a guide intent to
 * WhiteThemeActivity with no sign-in request. After passGuide a sign-in request appears. A second
 * launch after closeAll starts no guide and asks for sign-in at once. The second test hosts
 * GuideFragment directly in WhiteThemeActivity, counts three pages, sends back and expects the
 * activity to stay. It then jumps to the last page and taps close.
 */
package com.pridano.edu.ui.guide;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.WhiteThemeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.pridano.edu.KernelServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The guide: the first start shows it before sign-in, later starts don't; three pages; back does
 * not leave it, the close button on the last page does.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /** Whether one of the started activities is MainActivity asked to sign in. */
    private static boolean signInAsked(List<Intent> started) {
        // ORs the sign_in extra over all intents, so one intent with it set to true is enough. An
        // empty list gives false.
        boolean asked = false;
        for (Intent intent : started) {
            asked |= intent.getBooleanExtra("sign_in", false);
        }
        return asked;
    }

    @Test
    public void theFirstStartShowsTheGuideBeforeSignInAndLaterStartsDoNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.pointAt(app);
        KernelServer.grant(app);
        ActivityController<MainActivity> first = KernelServer.launch(MainActivity.class, null);
        List<Intent> started = KernelServer.started(app);
        Intent guide = KernelServer.templateFor(started, GuideFragment.class);
        // The guide runs in WhiteThemeActivity, which the intent's component must name.
        assertEquals(WhiteThemeActivity.class.getName(), guide.getComponent().getClassName());
        assertFalse(signInAsked(started));
        KernelServer.passGuide(first);
        assertTrue(signInAsked(KernelServer.started(app)));
        // The second launch relies on what the first launch left behind after the guide was
        // passed, so it must skip the guide.
        KernelServer.closeAll();

        KernelServer.launch(MainActivity.class, null);
        started = KernelServer.started(app);
        assertNull(KernelServer.templateFor(started, GuideFragment.class));
        assertTrue(signInAsked(started));
    }

    @Test
    public void theLastPageClosesTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WhiteThemeActivity.class);
        intent.putExtra("fragment_clazz", GuideFragment.class.getName());
        WhiteThemeActivity host = KernelServer.launch(WhiteThemeActivity.class, intent).get();
        ViewPager pages = host.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());

        // onKeyDown is called directly with a back key-down, and the guide must keep the activity
        // open.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(host.isFinishing());

        // Index 2 is the last of the three pages. Smooth scrolling is off, so the page changes at
        // once.
        pages.setCurrentItem(2, false);
        KernelServer.pause(0);
        KernelServer.tap(host.findViewById(R.id.btnClose));
        assertTrue(host.isFinishing());
    }
}
