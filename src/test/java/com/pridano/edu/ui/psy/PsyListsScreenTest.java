/*
 * Opens each psychology screen for a signed-in parent and checks it against the server's seed
 * data. It checks the evaluation titles and statuses, the order of the news and a report's header,
 * and what shows for a refused child or an unknown report. Signing in runs before each test, and
 * the screens are closed after it. Each screen gets its arguments through KernelServer.args.
 */
package com.pridano.edu.ui.psy;

import android.app.Application;
import android.view.View;

import android.ui.multiple.MultipleRefreshLayout;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.ui.psy.collection.PsyCollectionInfoFragment;
import com.pridano.edu.ui.psy.evaluate.PsyEvaluateFragment;
import com.pridano.edu.ui.psy.report.PsyReportFragment;

import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * J9, J10/J11 and J14: the child's self-evaluations, the psychology news and a report's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PsyListsScreenTest {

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
    public void theEvaluationsShowTheirStatus() {
        PsyEvaluateFragment evaluations = KernelServer.open(app, PsyEvaluateFragment.class, KernelServer.args("studentID", "s1"));
        View screen = evaluations.getView();
        KernelServer.waitForText(screen, "家庭教育方式问卷");
        List<String> shown = KernelServer.texts(screen);
        // The shown texts go into each failure message, so a failing test prints what the screen
        // did show; both a pending and a completed status must appear.
        assertTrue(shown.toString(), shown.contains("亲子关系问卷"));
        assertTrue(shown.toString(), shown.contains("待填写"));
        assertTrue(shown.toString(), shown.contains("已完成"));
    }

    @Test
    public void anotherFamilysChildsEvaluationsShowTheError() {
        // the server refuses a child that is not the signed-in parent's
        PsyEvaluateFragment evaluations = KernelServer.open(app, PsyEvaluateFragment.class, KernelServer.args("studentID", "s3"));
        MultipleRefreshLayout layout = evaluations.getView().findViewById(R.id.multiple_refresh_layout);
        // Waiting for error or empty ends as soon as the load finishes either way, and only the
        // error state passes.
        KernelServer.waitFor(() -> layout.isError() || layout.isEmpty());
        assertTrue(layout.isError());
    }

    @Test
    public void theNewsAreListedNewestFirst() {
        PsyCollectionInfoFragment news = KernelServer.open(app, PsyCollectionInfoFragment.class, KernelServer.args("studentID", "s1"));
        View screen = news.getView();
        KernelServer.waitForText(screen, "如何帮助孩子适应新学期");
        List<String> shown = KernelServer.texts(screen);
        // The wait above proves the first title is present; each title must come before the next,
        // newest first.
        assertTrue(shown.toString(), shown.indexOf("如何帮助孩子适应新学期") < shown.indexOf("孩子沉迷手机怎么办"));
        assertTrue(shown.toString(), shown.indexOf("孩子沉迷手机怎么办") < shown.indexOf("培养孩子的专注力"));
    }

    @Test
    public void theReportShowsItsNameAndDate() {
        PsyReportFragment report = KernelServer.open(app, PsyReportFragment.class, KernelServer.args("reportID", "pr1"));
        View screen = report.getView();
        KernelServer.waitForText(screen, "三年级上学期心理测评");
        // The second text on the screen must be the report date line, right after the name.
        assertTrue(KernelServer.texts(screen).toString(), KernelServer.texts(screen).get(1).startsWith("报告日期："));
    }

    @Test
    public void anUnknownReportShowsNoSections() {
        PsyReportFragment report = KernelServer.open(app, PsyReportFragment.class, KernelServer.args("reportID", "nope"));
        View screen = report.getView();
        // Waits for any toast; the latest one must say that the report does not exist.
        KernelServer.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("报告不存在"));
    }
}
