/*
 * Opens LeaveFragment for the first signed-in student, fills the leave form and submits it. It
 * then follows the details screen through a cancel to the leave history. pickTime taps a time row,
 * sets the hour on the picker dialog and confirms it. Both tests call it for the start and end
 * time before submitting. The second test shows that the first tag, with no temperature entered,
 * stops the submit with a toast and leaves the screen open.
 */
package com.pridano.edu.ui.leave;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TimePicker;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.ui.leave.record.LeaveRecordFragment;

import java.util.List;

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
import static org.junit.Assert.assertTrue;

/**
 * Leave for a child, as the /push/Leave route opens it: apply for personal leave, see it in the
 * details, cancel it there, and find it in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Both leave screens take the student serialized under the "student" key.
     */
    private static Bundle forStudent(Student student) {
        Bundle args = new Bundle();
        args.putSerializable("student", student);
        return args;
    }

    /** Opens the date-time picker from the row, sets the hour and confirms. */
    @SuppressWarnings("deprecation")
    private static void pickTime(LeaveFragment leave, int row, int hour) {
        KernelServer.tap(leave.getView().findViewById(row));
        // The picker is read as the latest dialog, so it must be the one this tap opened.
        // setCurrentHour is deprecated, hence the suppression. Only the hour is set, and the
        // minutes stay as the picker had them.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TimePicker) picker.findViewById(R.id.time_picker)).setCurrentHour(hour);
        KernelServer.tap(picker.findViewById(R.id.done));
    }

    @Test
    public void personalLeaveIsAppliedForThenCancelledInItsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Student child = KernelServer.students(app).get(0);
        LeaveFragment leave = KernelServer.open(app, LeaveFragment.class, forStudent(child));
        // The sick list fills once loading ends. Waiting on it means the form is ready before any
        // taps.
        KernelServer.waitFor(() -> !leave.sickList.isEmpty());

        KernelServer.tap(leave.getView().findViewById(R.id.leaveThingSelect));
        ((EditText) leave.getView().findViewById(R.id.editThingRemarks)).setText("家里有事");
        // A reason and remarks are not enough. Submit stays disabled until both times are picked.
        assertFalse(leave.getView().findViewById(R.id.btnSubmit).isEnabled());
        pickTime(leave, R.id.llStartTime, 8);
        pickTime(leave, R.id.llEndTime, 10);
        assertTrue(leave.getView().findViewById(R.id.btnSubmit).isEnabled());
        KernelServer.tap(leave.getView().findViewById(R.id.btnSubmit));
        // Submitting finishes the form and starts the details screen, whose intent is read next.
        KernelServer.waitFor(() -> leave.getActivity().isFinishing());

        Intent details = KernelServer.templateFor(KernelServer.started(app), LeaveDetailsFragment.class);
        assertNotNull(details);
        TemplateActivity shown = KernelServer.launch(TemplateActivity.class, details).get();
        RecyclerView rows = shown.findViewById(R.id.recycler_view);
        KernelServer.waitForText(rows, "家里有事");
        List<String> texts = KernelServer.texts(rows);
        assertTrue(texts.contains("待审批"));
        assertTrue(texts.contains("事假"));

        // Cancel asks for confirmation. The positive button confirms it, and the details screen
        // finishes with result code 1101.
        KernelServer.tap(shown.findViewById(R.id.btnCancel));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        KernelServer.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        KernelServer.waitFor(shown::isFinishing);
        assertEquals(1101, org.robolectric.Shadows.shadowOf(shown).getResultCode());

        // The history is opened with the same student and lists the cancelled leave as 已撤销.
        LeaveRecordFragment history = KernelServer.open(app, LeaveRecordFragment.class, forStudent(child));
        RecyclerView records = history.getView().findViewById(R.id.recyclerView);
        KernelServer.waitForText(records, "已撤销");
        // each record names the child
        assertTrue(KernelServer.texts(records).contains(child.fullName));
    }

    @Test
    public void sickLeaveWithFeverNeedsATemperature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Student child = KernelServer.students(app).get(0);
        LeaveFragment leave = KernelServer.open(app, LeaveFragment.class, forStudent(child));
        KernelServer.waitFor(() -> !leave.sickList.isEmpty());
        // The tag layout's children are tapped below, so the view is laid out first.
        KernelServer.layout(leave.getView());

        pickTime(leave, R.id.llStartTime, 8);
        pickTime(leave, R.id.llEndTime, 10);
        // Tapping the first tag requires a temperature before submit.
        KernelServer.tap(leave.tagFlowLayout.getChildAt(0));
        KernelServer.tap(leave.getView().findViewById(R.id.btnSubmit));

        // Submit is refused with the enter-temperature toast, and the form stays open.
        assertEquals(leave.getString(R.string.leave_enter_temperature), ShadowToast.getTextOfLatestToast());
        assertFalse(leave.getActivity().isFinishing());
    }
}
