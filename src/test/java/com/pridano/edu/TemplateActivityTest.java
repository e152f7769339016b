package com.pridano.edu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The generic screen: TemplateActivity builds the fragment named by "fragment_clazz", gives it
 * "fragment_args" and shows it in its container; a name that is no fragment closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    public static class ProbeFragment extends Fragment {
    }

    @Before
    public void permissionsAlreadyGranted() {
        AppConfig.permissionGranted = true;
    }

    private static Intent open(String fragmentClass, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class);
        intent.putExtra("fragment_clazz", fragmentClass);
        intent.putExtra("fragment_args", args);
        return intent;
    }

    @Test
    public void theNamedFragmentIsShownWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("homework_id", "h1");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class,
                open(ProbeFragment.class.getName(), args)).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ProbeFragment);
        assertEquals("h1", shown.getArguments().getString("homework_id"));
        assertTrue(shown.isResumed());
    }

    @Test
    public void aNameThatIsNoFragmentClosesTheScreen() {
        TemplateActivity missing = Robolectric.buildActivity(TemplateActivity.class,
                open("com.pridano.edu.ui.NoSuchFragment", null)).setup().get();
        assertTrue(missing.isFinishing());
    }
}
