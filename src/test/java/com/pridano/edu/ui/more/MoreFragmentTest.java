/*
 * Opens the More screen signed in and with no arguments, waits for the group rows, then taps three
 * functions in turn and checks what each one starts. A disabled function only toasts and starts
 * nothing. A web function starts WebkitFragment with the server page and its title. A native
 * function starts HomeworkFragment. The test drains KernelServer.started once first, and each
 * later call takes what the last tap started.
 */
package com.pridano.edu.ui.more;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.homework.HomeworkFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * More functions, as the /push/More link opens them: the groups and their functions; a function
 * opens its web page or its own screen, a disabled one only says why.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theGroupsFunctionsOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // as its app link opens it: no child given, the groups are the signed-in parent's
        MoreFragment more = KernelServer.open(app, MoreFragment.class, null);
        RecyclerView list = more.getView().findViewById(R.id.recycler_view);
        // Waits on a function row rather than a row count, because the groups and their rows are
        // filled after the screen opens.
        KernelServer.waitFor(() -> KernelServer.rowWithText(list, "成长档案") != null);
        assertTrue(KernelServer.texts(list).contains("学习"));
        assertTrue(KernelServer.texts(list).contains("服务"));
        // Drops the intents started while opening, so the first check below sees only what the
        // disabled row's tap started.
        KernelServer.started(app);

        KernelServer.tap(KernelServer.rowWithText(list, "成长档案"));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // Null proves the disabled function started no web page. This call also takes the tap's
        // intents, so the next tap is read on its own.
        assertNull(KernelServer.templateFor(KernelServer.started(app), WebkitFragment.class));

        KernelServer.tap(KernelServer.rowWithText(list, "课程表"));
        Intent web = KernelServer.templateFor(KernelServer.started(app), WebkitFragment.class);
        assertNotNull(web);
        // The expected URL is built from the test server's HTTP host plus the function's path, so
        // it follows whatever host and port hostHttp reports.
        assertEquals(KernelServer.server().hostHttp() + "/m/parent/#/timetable", web.getBundleExtra("fragment_args").getString("visit_url"));
        assertEquals("课程表", web.getBundleExtra("fragment_args").getString("visit_title"));

        KernelServer.tap(KernelServer.rowWithText(list, "作业"));
        assertNotNull(KernelServer.templateFor(KernelServer.started(app), HomeworkFragment.class));
    }
}
