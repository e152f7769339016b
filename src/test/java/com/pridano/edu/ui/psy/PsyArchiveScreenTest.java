/*
 * Covers the counselling archive screen for student s1: its card and tabbed pages, opening a
 * report from the report page, and switching to another child from a popup. The @Before hook signs
 * in for every test. Each test opens PsyArchiveFragment with the studentID argument and waits for
 * the card's name before it touches anything, since the card fills after the screen opens. Screens
 * that a tap starts are read with Robolectric's getNextStartedActivity, and the @After hook closes
 * all opened screens.
 */
package com.pridano.edu.ui.psy;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.ui.psy.archive.PsyArchiveFragment;
import com.pridano.edu.ui.psy.report.PsyReportFragment;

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
 * J12, J13 and J15: a child's counselling archive with its card and three pages, the report page
 * that opens a report, and the switch to another child.
 */
@RunWith(RobolectricTestRunner.class)
public class PsyArchiveScreenTest {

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
    public void theArchiveShowsTheChildsCardAndThreePages() {
        PsyArchiveFragment archive = KernelServer.open(app, PsyArchiveFragment.class, KernelServer.args("studentID", "s1"));
        View screen = archive.getView();
        KernelServer.waitForText(screen, "李小明");
        List<String> shown = KernelServer.texts(screen);
        assertTrue(shown.toString(), shown.contains("9岁"));
        assertTrue(shown.toString(), shown.contains("张丽"));
        assertTrue(shown.toString(), shown.contains("座号：12"));
        assertTrue(shown.toString(), shown.contains("咨询记录"));
        assertTrue(shown.toString(), shown.contains("活动记录"));
        assertTrue(shown.toString(), shown.contains("咨询报告"));
        // The pager adapter must hold exactly three pages, one for each tab title checked above.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.archive_view_pager)).getAdapter().getCount());
        // Rows from two different pages must both appear in the screen's text, not only the tab
        // titles.
        KernelServer.waitForText(screen, "学习困扰");
        KernelServer.waitForText(screen, "情绪管理讲座");
    }

    @Test
    public void theReportPageOpensTheTappedReport() {
        PsyArchiveFragment archive = KernelServer.open(app, PsyArchiveFragment.class, KernelServer.args("studentID", "s1"));
        View screen = archive.getView();
        KernelServer.waitForText(screen, "李小明");
        // Moves to the report page by its tab title and waits for the report row, because that
        // list loads after the switch.
        KernelServer.click(screen, "咨询报告");
        KernelServer.waitForText(screen, "三年级上学期心理测评");

        KernelServer.click(screen, "三年级上学期心理测评");
        // The report opens through a template intent: fragment_clazz names PsyReportFragment and
        // fragment_args carries the tapped report's id.
        Intent next = shadowOf(archive.getActivity()).getNextStartedActivity();
        assertEquals(PsyReportFragment.class.getName(), next.getStringExtra("fragment_clazz"));
        assertEquals("pr1", next.getBundleExtra("fragment_args").getString("reportID"));
    }

    @Test
    public void choosingAnotherChildShowsThatChildsArchive() {
        // the children the splash loaded into the portal store
        KernelServer.students(app);
        PsyArchiveFragment archive = KernelServer.open(app, PsyArchiveFragment.class, KernelServer.args("studentID", "s1"));
        View screen = archive.getView();
        KernelServer.waitForText(screen, "李小明");

        KernelServer.tap(screen.findViewById(R.id.change_student));
        // The switch button shows a PopupWindow, which Robolectric records on the application's
        // shadow, where the test finds it.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View list = menu.getContentView();
        // The menu's list fills after it shows, so the test waits for the second child's row
        // before clicking it.
        KernelServer.waitForText(list, "李小红");
        KernelServer.click(list, "李小红");

        // Picking a child must close the menu. The name view changes only after the new archive
        // loads, so the test polls it instead of reading it once.
        assertTrue(!menu.isShowing());
        final TextView name = screen.findViewById(R.id.student_name);
        KernelServer.waitFor(() -> "李小红".contentEquals(name.getText()));
    }
}
