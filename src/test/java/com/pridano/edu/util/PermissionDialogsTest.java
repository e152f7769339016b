/*
 * Checks PermissionHelper.showSettingsDialog on a bare FragmentActivity. With no callback, tapping
 * the dialog's positive button calls the listener's onDenied. With a callback, only that callback
 * runs. The heard list records every call in order, so one list checks both cases.
 */
package com.pridano.edu.util;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import app.permissions.core.request.PermissionListener;

import com.pridano.edu.KernelServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * The permission settings dialog: its settings button reports a denial (which opens the settings
 * page), unless a pending request is to go on instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Always acts on the most recently shown dialog, so each call must come right after the
     * showSettingsDialog it answers.
     */
    private static void tapSettings() {
        KernelServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theSettingsButtonReportsADenialUnlessARequestGoesOn() {
        FragmentActivity screen = KernelServer.launch(FragmentActivity.class, null).get();
        final List<String> heard = new ArrayList<>();
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onDenied(List<String> deniedList) {
                heard.add("denied");
            }

            @Override
            public void onGranted(List<String> grantedList) {
                heard.add("granted");
            }
        };

        PermissionHelper.showSettingsDialog(screen, listener, null);
        tapSettings();
        // Only "denied" is expected here; onGranted is never called by the settings button.
        assertEquals(Arrays.asList("denied"), heard);

        PermissionHelper.showSettingsDialog(screen, listener, () -> heard.add("request goes on"));
        tapSettings();
        // The second tap adds only the callback's entry and no second "denied", which shows the
        // callback replaces the denial rather than adding to it.
        assertEquals(Arrays.asList("denied", "request goes on"), heard);
    }
}
