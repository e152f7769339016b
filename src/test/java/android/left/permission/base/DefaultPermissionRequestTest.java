/*
 * Runs DefaultPermissionRequest twice under Robolectric. In the first run every permission is
 * already held, so the listener hears at once and nothing is started. In the second, one
 * permission is missing, so PermissionActivity is launched and its result is passed to the
 * listener.
 */
package android.left.permission.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import app.permissions.core.request.PermissionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultPermissionRequestTest {

    /**
     * Each listener call is logged as text, so the order and contents of the answers can be
     * compared as strings.
     */
    private final List<String> results = new ArrayList<>();
    private final PermissionListener listener = new PermissionListener() {
        @Override public void onDenied(List<String> deniedList) { results.add("denied " + deniedList); }
        @Override public void onGranted(List<String> grantedList) { results.add("granted " + grantedList); }
    };

    @Test
    public void onlyPermissionsNotYetGrantedAreAskedForAndTheAnswerIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        new DefaultPermissionRequest(app).permissions(Manifest.permission.CAMERA)
                .setPermissionListener(listener).start();
        // Nothing was missing, so the grant is reported straight away and the prompt activity
        // never starts.
        assertEquals("[granted [android.permission.CAMERA]]", results.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        new DefaultPermissionRequest(app)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .setPermissionListener(listener).start();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, prompt).setup().get();
        // Feeds the activity the system's answer by hand. Here -1 is
        // PackageManager.PERMISSION_DENIED, and only RECORD_AUDIO is answered because CAMERA was
        // already granted.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {-1});
        assertEquals("denied [android.permission.RECORD_AUDIO]", results.get(1));
    }
}
