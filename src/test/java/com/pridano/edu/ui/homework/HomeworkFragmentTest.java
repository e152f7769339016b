/*
 * Opens the homework calendar for the first listed student and checks today's month header and the
 * first homework row. It then clicks that row. The click must start the details screen for a
 * result, with homework_id "h1" and the fragment request code 11000 in the low sixteen bits.
 */
package com.pridano.edu.ui.homework;

import android.app.Application;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The homework calendar of a child (opened by the homework app link with the child): today is
 * selected and its homework listed; a row opens the homework's details.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Signs in and returns the first entry of KernelServer.students. List.get(0) throws
     * IndexOutOfBoundsException if no student is listed.
     */
    static Student firstChild(Application app) throws Exception {
        KernelServer.signedIn(app);
        return KernelServer.students(app).get(0);
    }

    @Test
    public void todaysHomeworkIsListedAndOpensItsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle args = new Bundle();
        args.putSerializable("student", firstChild(app));
        HomeworkFragment homework = KernelServer.open(app, HomeworkFragment.class, args);
        // The fragment's recyclerView field is read directly, so it must be accessible from this
        // package.
        RecyclerView list = homework.recyclerView;

        // the child has two pieces of homework today
        KernelServer.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, so one is added to match the header's month.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                homework.calendarMonth.getText().toString());
        assertEquals("背诵《静夜思》并默写一遍。",
                ((TextView) list.getChildAt(0).findViewById(R.id.subject_name)).getText().toString());

        // performClick on the row's view fires the row's own click listener.
        list.getChildAt(0).performClick();

        // The details were started for a result, so getNextStartedActivityForResult returns them
        // together with the request code.
        ShadowActivity.IntentForResult details = shadowOf(homework.getActivity()).getNextStartedActivityForResult();
        // a fragment's request code, in the low 16 bits of the one the activity starts with
        assertEquals(11000, details.requestCode & 0xffff);
        assertEquals(HomeworkDetailsFragment.class.getName(), details.intent.getStringExtra("fragment_clazz"));
        assertEquals("h1", details.intent.getBundleExtra("fragment_args").getString("homework_id"));
    }
}
