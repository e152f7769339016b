/*
 * Opens the schedule through both AppRouter link calls, openAppLinkWithStudentReturn and
 * openAppLinkWithStudent, with the first child KernelServer.students loads. A plain Fragment
 * opened by KernelServer serves as the caller. After each link, arrivalShown runs pending work,
 * takes the started ScheduleFragment intent, launches it in TemplateActivity and waits for an
 * arrival time and its label on the timeline.
 */
package com.pridano.edu.ui.schedule;

import android.app.Application;
import android.content.Intent;
import android.edu.business.domain.Student;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.util.AppRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * A child's day on the schedule, opened by the home grid's or More's app link: today's attendance
 * events on the timeline under the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theGridsAndMoresLinksOpenTheChildsArrivalOnTheTimeline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Fragment index = KernelServer.open(app, Fragment.class, null);
        Student child = KernelServer.students(app).get(0);
        // the grid's native item hands the student's id, More's item the student
        KernelServer.started(app);
        AppRouter.openAppLinkWithStudentReturn(index, child, "staredu://app/push/Schedule");
        arrivalShown(app);
        AppRouter.openAppLinkWithStudent(index, child, "staredu://app/push/Schedule");
        arrivalShown(app);
    }

    private static void arrivalShown(Application app) {
        // Runs queued work before reading the started intents, so a screen the link starts after
        // returning is included.
        KernelServer.idle();
        Intent intent = KernelServer.templateFor(KernelServer.started(app), ScheduleFragment.class);
        ScheduleFragment schedule = (ScheduleFragment) KernelServer.launch(TemplateActivity.class, intent).get()
                .getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = schedule.getView().findViewById(R.id.recycler_view);
        // Waits on a time that appears once the day's events load; the label check then reads the
        // filled list.
        KernelServer.waitForText(list, "07:42");
        assertTrue(KernelServer.texts(list).contains("到校"));
    }
}
