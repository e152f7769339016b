/*
 * Drives the counselling home fragment through KernelServer. Each test opens the home for a
 * student with ID "s1" and waits until the recycler view holds at least ten items. It then either
 * reads the shown texts or clicks labels in the list. The @Before hook signs in and the @After
 * hook closes every screen, so each test starts from the same state. The second test checks two
 * things for each click: the started intent's "fragment_clazz" extra names the target fragment,
 * and its "fragment_args" bundle carries the same student ID.
 */
package com.pridano.edu.ui.counseling;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.CounselingFragment;

import android.content.Intent;

import com.pridano.edu.ui.counseling.reservation.ReservationFragment;
import com.pridano.edu.ui.counseling.reservation.review.ReservationReviewFragment;
import com.pridano.edu.ui.psy.archive.PsyArchiveFragment;
import com.pridano.edu.ui.psy.collection.PsyCollectionInfoFragment;
import com.pridano.edu.ui.psy.evaluate.PsyEvaluateFragment;
import com.pridano.edu.ui.psy.event.PsyEventFragment;

import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1: the counselling home of a child shows the notice ticker, the function tiles, the news, the
 * reservation progress and the activities the server has for the child.
 */
@RunWith(RobolectricTestRunner.class)
public class CounselingScreenTest {

    /**
     * Set before each test from Robolectric's runtime application and passed to every KernelServer
     * call.
     */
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

    /**
     * Puts a serialized Student under the "student" key. The studentID "s1" set here is the value
     * every tile is later expected to pass on.
     */
    private CounselingFragment openHome() {
        android.os.Bundle args = new android.os.Bundle();
        android.edu.business.domain.Student student = new android.edu.business.domain.Student();
        student.studentID = "s1";
        student.fullName = "李小明";
        args.putSerializable("student", student);
        return KernelServer.open(app, CounselingFragment.class, args);
    }

    @Test
    public void theHomeShowsTheChildsReservationProgressAndActivities() {
        CounselingFragment screen = openHome();

        RecyclerView list = screen.getView().findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test waits for the adapter and at least ten items
        // before reading texts. Reading earlier would see an empty or partial list.
        KernelServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        List<String> shown = KernelServer.texts(list);
        // The shown texts are used as the assertion message, so a failure prints what was on
        // screen.
        assertTrue(shown.toString(), shown.contains("预约记录"));
        assertTrue(shown.toString(), shown.contains("我的预约"));
        assertTrue(shown.toString(), shown.contains("立即预约"));
        assertTrue(shown.toString(), shown.contains("亲子沟通工作坊"));
    }

    @Test
    public void theTilesAndTitlesOpenTheirScreensForTheChild() {
        CounselingFragment home = openHome();
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        KernelServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);

        // Each pair is a label to click and the fragment class name that the started activity must
        // host.
        String[][] opens = {
                {"预约记录", ReservationReviewFragment.class.getName()},
                {"心理活动", PsyEventFragment.class.getName()},
                {"心理档案", PsyArchiveFragment.class.getName()},
                {"自我评估", PsyEvaluateFragment.class.getName()},
                {"心理资讯", PsyCollectionInfoFragment.class.getName()},
                {"立即预约", ReservationFragment.class.getName()},
        };
        for (String[] open : opens) {
            KernelServer.click(list, open[0]);
            // Robolectric's getNextStartedActivity removes the intent it returns, so each
            // iteration reads the intent started by its own click.
            Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
            assertEquals(open[0], open[1], next.getStringExtra("fragment_clazz"));
            // The label is the assertion message, so a failing pair names itself.
            assertEquals(open[0], "s1", next.getBundleExtra("fragment_args").getString("studentID"));
        }
    }
}
