/*
 * Uses FamilyAddFragment and CircleFragment on the child s2 with a signed-in session. The add test
 * enters a new phone, checks that the screen finishes with a result and then finds the phone in
 * the circle list. It then deletes that member through the confirm dialog and waits for the row to
 * disappear. The refusal test enters a phone that is already a member and expects a toast while
 * the screen stays open.
 */
package com.pridano.edu.ui.circle;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.circle.add.FamilyAddFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The family circle of a child: a member added on the add screen is listed, and is removed again
 * from the list; a phone already in the circle is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }
    /**
     * A phone the add must accept as a new member; the list lookups search for it later.
     */
    private static final String NEW_PHONE = "13800000009";

    /**
     * Opens the add screen for child s2 and requires the nickname field to be filled first, so
     * typing starts only after the screen has its data.
     */
    private static FamilyAddFragment addScreen(Application app) {
        Bundle args = new Bundle();
        args.putString("key_student_id", "s2");
        FamilyAddFragment add = KernelServer.open(app, FamilyAddFragment.class, args);
        assertFalse(((TextView) add.getView().findViewById(R.id.txt_nick)).getText().toString().isEmpty());
        return add;
    }

    /**
     * Lays out the root first so that the RecyclerView has bound views for its current data; only
     * laid-out rows are children, so a row scrolled out of view returns null.
     */
    private static View rowWithPhone(RecyclerView list, String phone) {
        KernelServer.layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tel = row.findViewById(R.id.editTel);
            // contains rather than equals, so a row that formats the number around the digits
            // still matches.
            if (tel != null && tel.getText().toString().contains(phone)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aMemberAddedIsListedAndCanBeRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        FamilyAddFragment add = addScreen(app);
        ((EditText) add.getView().findViewById(R.id.edit_tel)).setText(NEW_PHONE);
        KernelServer.tap(add.getView().findViewById(R.id.btn_complete));
        KernelServer.waitFor(() -> add.getActivity().isFinishing());
        // A successful add finishes the screen with result code 10002.
        assertEquals(10002, shadowOf(add.getActivity()).getResultCode());

        Bundle args = new Bundle();
        args.putString("studentID", "s2");
        args.putString("studentName", "李小红");
        // managerRelation is passed as the string "true", not as a boolean.
        args.putString("managerRelation", "true");
        CircleFragment circle = KernelServer.open(app, CircleFragment.class, args);
        RecyclerView list = circle.getView().findViewById(R.id.recycler_view);
        KernelServer.waitFor(() -> rowWithPhone(list, NEW_PHONE) != null);

        assertEquals("删除", ((TextView) rowWithPhone(list, NEW_PHONE).findViewById(R.id.btnDelete)).getText().toString());
        // The row is looked up again before the tap, since the earlier lookup's view may have been
        // rebound.
        KernelServer.tap(rowWithPhone(list, NEW_PHONE).findViewById(R.id.btnDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        KernelServer.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        KernelServer.waitFor(() -> rowWithPhone(list, NEW_PHONE) == null);
    }

    @Test
    public void aPhoneAlreadyInTheCircleIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        FamilyAddFragment add = addScreen(app);
        ((EditText) add.getView().findViewById(R.id.edit_tel)).setText("13800000001");
        KernelServer.tap(add.getView().findViewById(R.id.btn_complete));
        KernelServer.waitFor(() -> "该手机号已是亲友".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the add screen open so the phone can be corrected.
        assertFalse(add.getActivity().isFinishing());
    }
}
