/*
 * Opens one homework's details with homework_id "h1" and request_code 11000, as the calendar does,
 * and waits for at least three rows. It checks the title, the subject name in the first row and
 * the content in the third. The final check expects the hosting activity's result code to be
 * RESULT_OK.
 */
package com.pridano.edu.ui.homework.details;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * One homework's details, as the calendar opens them (for a result, so the calendar marks the
 * homework read): the subject row with teacher and title, then the content.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailsFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theHomeworkIsShownAndReportedRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("homework_id", "h1");
        // The same request code the calendar uses is passed, and RESULT_OK is expected once the
        // details are shown.
        args.putInt("request_code", 11000);
        HomeworkDetailsFragment details = KernelServer.open(app, HomeworkDetailsFragment.class, args);

        // Rows arrive after loading, and the checks reach the third row, so at least three
        // children are awaited.
        KernelServer.waitFor(() -> details.recyclerView.getChildCount() >= 3);
        assertEquals("作业详情", details.title.getText().toString());
        assertEquals("背诵古诗", ((TextView) details.recyclerView.getChildAt(0)
                .findViewById(R.id.subject_name)).getText().toString());
        assertEquals("背诵《静夜思》并默写一遍。", ((TextView) details.recyclerView.getChildAt(2)
                .findViewById(R.id.content)).getText().toString());
        // shadowOf exposes the result code the activity set, which the Activity API does not let a
        // test read.
        assertEquals(Activity.RESULT_OK, shadowOf(details.getActivity()).getResultCode());
    }
}
