/*
 * Opens app links through AppRouter from a plain FragmentActivity, after the app has been pointed
 * at the test server and granted its permissions as a start-up would do. A known path has to start
 * TemplateActivity with the LeaveFragment class name and with the link's query parameters in its
 * fragment_args bundle. An unknown path has to show a dialog instead. The @After hook closes the
 * opened screens so that they stay out of later tests.
 */
package app.route;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.ui.leave.LeaveFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * App links go through the route table the app registers with ARouter when it starts: a known
 * path opens its fragment with the link's parameters, an unknown one says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @After
    public void closeScreens() {
        // Without this, the launched activity would outlive the test and still receive broadcasts
        // and late answers.
        KernelServer.closeAll();
    }

    @Test
    public void aLinkOpensTheFragmentItsPathNamesAndAnUnknownPathIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.pointAt(app);
        // The grant sets up the clients and the router that link handling uses, so it has to come
        // before any openLink.
        KernelServer.grant(app);
        android.app.Activity from = KernelServer.launch(android.support.v4.app.FragmentActivity.class, null).get();
        // Drains the intents started during set-up, so the next call returns only what the link
        // started.
        KernelServer.started(app);

        AppRouter.openLink(from, "staredu://app/push/Leave?studentID=s2");
        // Runs work the link handling posted to the main looper; without it the started list could
        // be empty.
        KernelServer.idle();

        List<Intent> started = KernelServer.started(app);
        Intent leave = KernelServer.templateFor(started, LeaveFragment.class);
        // On failure the message prints every intent that was started.
        assertNotNull(String.valueOf(started), leave);
        assertEquals(TemplateActivity.class.getName(), leave.getComponent().getClassName());
        // The query parameter studentID=s2 arrives as a string argument under the same key.
        assertEquals("s2", leave.getBundleExtra("fragment_args").getString("studentID"));

        AppRouter.openLink(from, "staredu://app/push/Nowhere");
        KernelServer.idle();
        // the web dialog: the link needs a newer app
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The close image is how the test recognises the dialog's layout.
        assertNotNull(shown.findViewById(R.id.imageview_dialog_close_1));
    }
}
