/*
 * Opens the reservation detail fragment for reservation "r1" and checks its content, its progress
 * steps and the two actions that lead further. The first test waits for the request text and a
 * progress step before reading texts. It then taps the report button and expects the report screen
 * with reportID "pr1". The second test taps the advice button, waits for a showing dialog, reads
 * the advice from its decor view and closes it with its OK button.
 */
package com.pridano.edu.ui.counseling;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.review.ReviewFragment;
import com.pridano.edu.ui.psy.report.PsyReportFragment;

import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5 and J6: a reservation's detail with its progress steps; its advice opens in a dialog and its
 * report in the report screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewScreenTest {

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
    public void theDetailShowsTheRequestAndItsProgress() {
        ReviewFragment review = KernelServer.open(app, ReviewFragment.class, KernelServer.args("referID", "r1"));
        View screen = review.getView();
        // Both texts are awaited before reading, so the assertions see the request and the
        // progress steps together.
        KernelServer.waitForText(screen, "最近上课注意力不集中。");
        KernelServer.waitForText(screen, "咨询完成");
        List<String> shown = KernelServer.texts(screen);
        assertTrue(shown.toString(), shown.contains("李小明"));
        assertTrue(shown.toString(), shown.contains("学习困扰"));
        assertTrue(shown.toString(), shown.contains("提交预约"));
        // The empty-view text must be absent, so the progress steps are not shown as an empty
        // list.
        assertFalse(shown.toString(), shown.contains("暂无数据"));

        KernelServer.tap(screen.findViewById(R.id.report));
        Intent next = shadowOf(review.getActivity()).getNextStartedActivity();
        assertEquals(PsyReportFragment.class.getName(), next.getStringExtra("fragment_clazz"));
        // The report ID comes from the served detail of "r1"; the screen's own arguments hold only
        // the referID.
        assertEquals("pr1", next.getBundleExtra("fragment_args").getString("reportID"));
    }

    @Test
    public void theAdviceOpensInADialogThatItsButtonCloses() {
        ReviewFragment review = KernelServer.open(app, ReviewFragment.class, KernelServer.args("referID", "r1"));
        View screen = review.getView();
        KernelServer.waitForText(screen, "最近上课注意力不集中。");

        KernelServer.tap(screen.findViewById(R.id.advise));
        // Checking isShowing makes sure the advice dialog has been displayed, not only created.
        KernelServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog advice = ShadowDialog.getLatestDialog();
        View content = advice.getWindow().getDecorView();
        // The advice is read from the dialog window's decor view, because it is not part of the
        // fragment's view.
        assertTrue(KernelServer.texts(content).contains("建议家长每天陪伴孩子阅读二十分钟。"));

        KernelServer.tap(advice.findViewById(R.id.btnOk));
        // Tapping OK must dismiss the dialog.
        assertTrue(!advice.isShowing());
    }
}
