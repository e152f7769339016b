package com.pridano.edu.ui.schedule;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * A child's day on the schedule: today's attendance events on the timeline under the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void todaysArrivalIsOnTheTimeline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("studentId", "s1");
        ScheduleFragment schedule = KernelServer.open(app, ScheduleFragment.class, args);
        RecyclerView list = schedule.getView().findViewById(R.id.recycler_view);
        KernelServer.waitForText(list, "07:42");
        assertTrue(KernelServer.texts(list).contains("到校"));
    }
}
