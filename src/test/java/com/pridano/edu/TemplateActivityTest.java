/*
 * Launches TemplateActivity with a fragment_clazz that names no class and checks that the screen
 * finishes instead of showing nothing or failing; closeScreens closes the launch afterwards.
 */
package com.pridano.edu;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The generic screen, in which every other screen test opens its fragment: a name that is no
 * fragment closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void aNameThatIsNoFragmentClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("fragment_clazz", "com.pridano.edu.ui.NoSuchFragment");
        // isFinishing is read right after launch, so the finish must happen during start-up.
        assertTrue(KernelServer.launch(TemplateActivity.class, intent).get().isFinishing());
    }
}
