package com.pridano.edu.ui.guide;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.pridano.edu.R;
import com.pridano.edu.WhiteThemeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pridano.edu.KernelServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The guide: three pages; back does not leave it, the close button on the last page does.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theLastPageClosesTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WhiteThemeActivity.class);
        intent.putExtra("fragment_clazz", GuideFragment.class.getName());
        WhiteThemeActivity host = KernelServer.launch(WhiteThemeActivity.class, intent).get();
        ViewPager pages = host.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());

        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(host.isFinishing());

        pages.setCurrentItem(2, false);
        KernelServer.pause(0);
        KernelServer.tap(host.findViewById(R.id.btnClose));
        assertTrue(host.isFinishing());
    }
}
