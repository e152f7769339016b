/*
 * Checks the app start end to end against the test server through KernelServer. Granting the
 * start-up permissions must set the permission flag, build both network clients with base URLs
 * taken from the saved config, create the router and broadcast ACTION_PERMISSION_SUCCESS. A
 * refused prompt has to be asked once more behind an explanation dialog, and a permanent refusal
 * has to bring up a different dialog instead of a third prompt. A denial reported to
 * PermissionResultListener has to clear the flag and open the app's details page in Settings. The
 * @After hook closes every screen and restores the default locale.
 */
package com.pridano.edu;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.left.permission.base.PermissionActivity;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import app.broadcast.BroadcastManager;
import app.client.ClientBuilder;
import app.network.ApiClient;
import app.route.Router;

import com.pridano.edu.config.domain.Config;
import com.pridano.edu.event2.EventActions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App start: nothing reaches the network until the start-up permissions are granted; the grant
 * builds the clients from the saved config and tells the splash; a refusal is asked again once; a
 * denial sends the user to the app's settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Captured once when the class loads, so closeScreens can undo the locale change made by the
     * test below; otherwise that locale would stay in effect for later tests in the same process.
     */
    private static final Locale LOCALE = Locale.getDefault();

    @After
    public void closeScreens() {
        KernelServer.closeAll();
        Locale.setDefault(LOCALE);
    }

    @Test
    public void theGrantBuildsTheClientsFromTheSavedConfigAndTellsTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Config config = KernelServer.pointAt(app);
        final AtomicBoolean told = new AtomicBoolean(false);
        // The receiver is registered before the grant, so the success broadcast sent during the
        // grant can't be missed.
        new BroadcastManager(app).register("test", new BroadcastManager.ReceiverCallback() {
            @Override
            public void onMessage(String source, String action, Bundle data) {
                told.set(true);
            }
        }, EventActions.ACTION_PERMISSION_SUCCESS);

        KernelServer.grant(app);
        // waitFor pumps the main looper, where the broadcast is delivered, for up to 15 s.
        KernelServer.waitFor(told::get);

        assertTrue(AppConfig.permissionGranted);
        // The two clients each take a different URL from the same saved config, the sign-on server
        // and the business server.
        assertEquals(config.ssoServerUrl(), ApiClient.with(app).build().baseUrl().toString());
        assertEquals(config.businessServerUrl(), ClientBuilder.with(app).build().baseUrl().toString());
        assertNotNull(Router.getInstance());
        // the clients really reach the server: a sign-in with the code it sent
        KernelServer.signIn(app);
    }

    @Test
    public void aLocaleWithOtherDigitsStillReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Formatting numbers under Persian uses non-ASCII digits, so the sign-in below has to
        // reach the server even when locale-sensitive formatting would change how numbers are
        // written.
        Locale.setDefault(new Locale("fa"));
        KernelServer.signedIn(app);
    }

    /** The system permission prompts among the started activities. */
    private static List<Intent> prompts(Application app) {
        List<Intent> started = KernelServer.started(app);
        // started drains all started intents, so calling prompts also discards every intent that
        // isn't a PermissionActivity.
        started.removeIf(intent -> !new ComponentName(app, PermissionActivity.class).equals(intent.getComponent()));
        return started;
    }

    @Test
    public void aRefusalIsAskedAgainOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is forced off so MainActivity asks for the permissions on its own.
        AppConfig.permissionGranted = false;
        ActivityController<MainActivity> main = KernelServer.launch(MainActivity.class, null);
        List<Intent> prompt = prompts(app);
        assertEquals(1, prompt.size());

        // Paused as it would be when the system prompt covers it; resume below is what lets the
        // screen react to the answer.
        main.pause();
        PermissionActivity system = Robolectric.buildActivity(PermissionActivity.class, prompt.get(0)).setup().get();
        // The prompt intent carries the asked permissions under key_permissions, and each of them
        // is refused below.
        String[] asked = prompt.get(0).getStringArrayExtra("key_permissions");
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // a plain refusal: the system would still show the prompt again
        for (String permission : asked) {
            // With the rationale flag true the refusal is not permanent, which is the case where
            // the app explains and asks again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        system.onRequestPermissionsResult(1, asked, refused);
        // the screen back in front asks nothing besides the request's own second prompt, behind
        // the app's explanation
        main.resume();
        AlertDialog explained = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the explanation is what starts the second prompt; idling the
        // looper lets that start happen.
        explained.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        prompt = prompts(app);
        // Exactly one prompt here means that resuming did not start a prompt of its own alongside
        // the request's second one.
        assertEquals(1, prompt.size());

        // refused for good: the settings dialog instead of a third prompt
        for (String permission : asked) {
            // With the rationale flag false the system would no longer show the prompt, which is
            // the permanent refusal.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        main.pause();
        system = Robolectric.buildActivity(PermissionActivity.class, prompt.get(0)).setup().get();
        system.onRequestPermissionsResult(1, asked, refused);
        main.resume();
        // No third prompt was started after the permanent refusal.
        assertEquals(0, prompts(app).size());
        // A new dialog, not the explanation again, is now the latest one and is showing.
        assertNotSame(explained, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDenialOpensTheAppSettingsPage() {
        FragmentActivity activity = KernelServer.launch(FragmentActivity.class, null).get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // Set to true first so the assertion below proves onDenied clears it.
        AppConfig.permissionGranted = true;

        // The host fragment is passed so the settings page is started for a result from that
        // fragment's activity, whose shadow records it.
        new PermissionResultListener(new AppLifecycleCallbacks((AppConfig) activity.getApplication()), host)
                .onDenied(Collections.singletonList("android.permission.READ_PHONE_STATE"));

        assertFalse(AppConfig.permissionGranted);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
    }
}
