/*
 * Drives the permission facade under Robolectric against a resumed FragmentActivity that hosts a
 * headless ResultFragment. Each request starts the prompt activity, and answerPrompt finds that
 * intent among the started activities and answers it with one grant result. A single listener
 * records every outcome as a string in results, so one final comparison checks both the content
 * and the order of the callbacks. The second test checks how the starter resolves the context it
 * is given.
 */
package app.permissions.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.left.permission.base.PermissionActivity;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;

import app.permissions.core.request.PermissionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests made through the facade as the screens make them: from a fragment, the settings page
 * opened by the starter when a permission was refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {

    /**
     * Every listener callback appends here in call order, and the assertion compares its toString,
     * so a callback fired twice or out of order shows up as a mismatch.
     */
    private final List<String> results = new ArrayList<>();
    private final PermissionListener listener = new PermissionListener() {
        @Override public void onDenied(List<String> deniedList) { results.add("denied " + deniedList); }
        @Override public void onGranted(List<String> grantedList) { results.add("granted " + grantedList); }
    };
    private FragmentActivity activity;
    private ResultFragment fragment;

    @Before
    public void setUp() {
        // setup() takes the activity through to resumed, so the fragment added next is attached
        // and can start activities for a result.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ResultFragment();
        // commitNow adds the fragment before this method returns; with a plain commit the fragment
        // might not yet be attached when the first request runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    }

    @Test
    public void aFragmentsRequestIsGrantedWhenAllowedAndWhenRefusedTheSettingsPageAnswersTheFragment() {
        PermissionHelper.forFragment(fragment).newRequest().permissions(Manifest.permission.CAMERA)
                .setPermissionListener(listener).start();
        // The shadow package state holds the grant as well, so it agrees with the prompt answer of
        // 0, which is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerPrompt(Manifest.permission.CAMERA, 0);

        PermissionHelper.forFragment(fragment).newRequest().permissions(Manifest.permission.RECORD_AUDIO)
                .setPermissionListener(listener).start();
        // -1 is PackageManager.PERMISSION_DENIED, and RECORD_AUDIO was never granted in the
        // shadow, so the listener hears a denial.
        answerPrompt(Manifest.permission.RECORD_AUDIO, -1);

        // The request code 100 must come back unchanged to the fragment's onActivityResult, which
        // the last assertion checks.
        PermissionHelper.forFragment(fragment).newStarter().start(100);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        // A cancelled result still has to be routed to the fragment, because ResultFragment
        // records the request code whatever the result code is.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("[granted [android.permission.CAMERA], denied [android.permission.RECORD_AUDIO]]", results.toString());
        assertEquals("[100]", fragment.requestCodes.toString());
    }

    @Test
    public void aContextWrappingAnActivityStartsFromThatActivityAndAPlainContextCannot() {
        // ContextThemeWrapper with theme 0 only wraps the activity, so the starter has to unwrap
        // it and start from the activity, whose shadow then sees request code 7.
        PermissionHelper.with(new ContextThemeWrapper(activity, 0)).newStarter().start(7);
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        try {
            PermissionHelper.with(RuntimeEnvironment.getApplication()).newStarter().start(7);
            // Reaching this line means start accepted a context with no activity behind it.
            throw new AssertionError("started from the application");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /**
     * Public and static with the implicit no-argument constructor, as the fragment framework needs
     * in order to re-create a fragment; it records only the request codes it receives.
     */
    public static class ResultFragment extends Fragment {
        final List<Integer> requestCodes = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            requestCodes.add(requestCode);
        }
    }

    /** The system prompt that the request opened, answered by the user. */
    private void answerPrompt(String permission, int grantResult) {
        // getNextStartedActivity consumes the intent, so successive calls take the prompts in the
        // order the requests started them.
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());
        // A fresh PermissionActivity built from the prompt's own intent receives the user's answer
        // as one permission paired with one grant result.
        Robolectric.buildActivity(PermissionActivity.class, prompt).setup().get()
                .onRequestPermissionsResult(1, new String[] {permission}, new int[] {grantResult});
    }
}
