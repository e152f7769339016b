/*
 * Walks the booking form for student "s1". The test waits for the first slot label, picks a slot
 * and a type by their labels, types a reason and taps apply. A successful booking must finish the
 * form and start the detail screen with a non-null referID. That intent is launched in
 * TemplateActivity to check the detail, and the records screen opened with archive_type 1 must
 * then list the booked type. A second test skips the slot and expects a toast, with the form left
 * open.
 */
package com.pridano.edu.ui.counseling;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.ui.counseling.reservation.ReservationFragment;
import com.pridano.edu.ui.counseling.reservation.review.ReservationReviewFragment;
import com.pridano.edu.ui.counseling.review.ReviewFragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: booking a reservation. The form loads the day's time slots and types; a slot, a type and a
 * reason are chosen and submitted, the form closes and the new reservation's detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationScreenTest {

    private Application app;

    @Before
    public void signedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
    }

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void aBookedReservationOpensItsDetailAndIsListed() {
        ReservationFragment form = KernelServer.open(app, ReservationFragment.class,
                KernelServer.args("studentID", "s1", "studentName", "李小明"));
        View screen = form.getView();
        // The first slot's label serves as the signal that the day's slots and types have loaded.
        KernelServer.waitForText(screen, "第一时段");
        assertTrue(KernelServer.texts(screen).contains("李小明"));

        KernelServer.click(screen, "第一时段");
        KernelServer.click(screen, "情绪困扰");
        KernelServer.texts(screen);
        ((EditText) screen.findViewById(R.id.reason)).setText("孩子最近常常失眠");
        // Apply is tapped only after slot, type and reason are all set. The second test shows that
        // a missing slot is refused.
        KernelServer.tap(screen.findViewById(R.id.apply));

        // The form is expected to finish after submitting, so the test waits for that before
        // reading the intent it started.
        KernelServer.waitFor(() -> form.getActivity().isFinishing());
        Intent next = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(ReviewFragment.class.getName(), next.getStringExtra("fragment_clazz"));
        String referID = next.getBundleExtra("fragment_args").getString("referID");
        assertNotNull(referID);
        // a pending booking's detail offers no report or advice
        View detail = KernelServer.launch(TemplateActivity.class, next).get().getWindow().getDecorView();
        KernelServer.waitForText(detail, "孩子最近常常失眠");
        // A just-booked reservation has no report, so the report layout must be GONE, not merely
        // invisible.
        assertEquals(View.GONE, detail.findViewById(R.id.reportLayout).getVisibility());

        android.os.Bundle archive = KernelServer.args("studentID", "s1");
        // archive_type 1 is added to the records arguments. The booked reservation's type label
        // must then appear in that list.
        archive.putInt("archive_type", 1);
        ReservationReviewFragment records = KernelServer.open(app, ReservationReviewFragment.class, archive);
        KernelServer.waitForText(records.getView(), "情绪困扰");
    }

    @Test
    public void aReservationWithoutASlotIsRefusedAndTheFormStays() {
        ReservationFragment form = KernelServer.open(app, ReservationFragment.class,
                KernelServer.args("studentID", "s1", "studentName", "李小明"));
        View screen = form.getView();
        KernelServer.waitForText(screen, "第一时段");

        KernelServer.click(screen, "情绪困扰");
        KernelServer.tap(screen.findViewById(R.id.apply));
        // The refusal comes as a toast, so the test waits for any toast before comparing its text.
        KernelServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择预约类型和时间", ShadowToast.getTextOfLatestToast());
        // The refused form must stay open.
        assertFalse(form.getActivity().isFinishing());
    }

}
