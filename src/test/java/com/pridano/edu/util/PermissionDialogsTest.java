package com.pridano.edu.util;

import app.permissions.core.request.PermissionListener;
import app.permissions.core.request.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The permission dialogs' buttons: "go to settings" reports a denial (which opens the settings
 * page) unless a pending request is to go on, and the grant is passed on as a grant.
 */
public class PermissionDialogsTest {

    private static final class Record implements PermissionListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onDenied(List<String> deniedList) {
            calls.add("denied");
        }

        @Override
        public void onGranted(List<String> grantedList) {
            calls.add("granted");
        }
    }

    @Test
    public void theSettingsButtonReportsADenialUnlessARequestGoesOn() {
        Record listener = new Record();
        new PositiveDialogListener(null, listener).onClick(null, 0);
        assertEquals("denied", listener.calls.get(0));

        final List<String> resumed = new ArrayList<>();
        new PositiveDialogListener(new ResultCallback() {
            @Override
            public void execute() {
                resumed.add("execute");
            }
        }, listener).onClick(null, 0);
        assertEquals(1, listener.calls.size());
        assertEquals(1, resumed.size());

        new FragmentPermissionCallback(listener, null, null, new String[0]).onGranted(new ArrayList<String>());
        assertEquals("granted", listener.calls.get(1));
    }
}
