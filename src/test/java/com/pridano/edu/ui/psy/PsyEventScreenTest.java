/*
 * Checks the psychology activity list and an activity's detail for student s1. The list test taps
 * an activity and reads the started template intent. The detail tests open PsyEventDetailFragment
 * directly. A past activity shows its fields with the register button disabled. An unknown id
 * shows the retry text, also with registering disabled. The address tap is followed into
 * WhiteTemplateActivity to check that the map screen builds its map object.
 */
package com.pridano.edu.ui.psy;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.lbs.map.LBSMapView;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.WhiteTemplateActivity;
import com.pridano.edu.ui.lbs.LBSConsultFragment;
import com.pridano.edu.ui.psy.event.PsyEventFragment;
import com.pridano.edu.ui.psy.event.detail.PsyEventDetailFragment;

import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7 and J8: the psychology activities, and an activity's detail with the child's registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PsyEventScreenTest {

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
    public void theActivitiesAreListedAndATapOpensTheDetail() {
        PsyEventFragment events = KernelServer.open(app, PsyEventFragment.class, KernelServer.args("studentID", "s1"));
        View screen = events.getView();
        KernelServer.waitForText(screen, "亲子沟通工作坊");
        List<String> shown = KernelServer.texts(screen);
        assertTrue(shown.toString(), shown.contains("情绪管理讲座"));
        assertTrue(shown.toString(), shown.contains("报名中"));

        KernelServer.click(screen, "亲子沟通工作坊");
        Intent next = shadowOf(events.getActivity()).getNextStartedActivity();
        assertEquals(PsyEventDetailFragment.class.getName(), next.getStringExtra("fragment_clazz"));
        assertEquals("pa1", next.getBundleExtra("fragment_args").getString("activityID"));
        // The detail must get the student too, so the list has to pass its own studentID argument
        // on alongside the activity id.
        assertEquals("s1", next.getBundleExtra("fragment_args").getString("studentID"));
    }

    @Test
    public void theDetailOfAPastActivityShowsItAndOffersNoRegistering() {
        PsyEventDetailFragment detail = KernelServer.open(app, PsyEventDetailFragment.class,
                KernelServer.args("activityID", "pa2", "studentID", "s1"));
        View screen = detail.getView();
        KernelServer.waitForText(screen, "情绪管理讲座");
        List<String> shown = KernelServer.texts(screen);
        assertTrue(shown.toString(), shown.contains("学校报告厅"));
        assertTrue(shown.toString(), shown.contains("联系电话：0571-88000000"));
        assertTrue(shown.toString(), shown.contains("主办学校：育才实验小学"));
        assertTrue(shown.toString(), shown.contains("帮助孩子认识和管理情绪。"));
        TextView register = screen.findViewById(R.id.btnRegister);
        // The register button stays disabled for this activity even though its detail loaded in
        // full.
        assertFalse(register.isEnabled());

        // the address opens the map screen, which builds AMap's map view (its native map stays
        // off on the JVM)
        KernelServer.click(screen, "学校报告厅");
        // The address opens the map through a template intent naming LBSConsultFragment, which the
        // test then launches in WhiteTemplateActivity to inspect the map view.
        Intent map = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(LBSConsultFragment.class.getName(), map.getStringExtra("fragment_clazz"));
        LBSMapView mapView = KernelServer.launch(WhiteTemplateActivity.class, map).get().findViewById(R.id.map_view);
        // getMap must not be null; the map object exists even though its native drawing does not
        // run here.
        assertNotNull(mapView.getMap());
    }

    @Test
    public void anActivityThatIsNotThereShowsTheErrorViewAndNoRegistering() {
        PsyEventDetailFragment detail = KernelServer.open(app, PsyEventDetailFragment.class,
                KernelServer.args("activityID", "nope", "studentID", "s1"));
        // Waiting on the retry text means the failed load has finished, so the button state
        // checked next is the final one.
        KernelServer.waitForText(detail.getView(), "点击重试");
        assertFalse(detail.getView().findViewById(R.id.btnRegister).isEnabled());
    }
}
