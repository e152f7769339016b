/*
 * Opens the filter result screen for the first student with subjects sub1 and sub3 and a window
 * around today. It then checks the list's view types and that tapping the first homework row
 * starts the details screen. viewTypes turns the adapter's view types into a comma string and
 * count counts one type in it. The wait, the two counts and the click all read the same adapter.
 */
package com.pridano.edu.ui.homework.result;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The filter's results: the homework of the chosen subjects in the chosen days, a date title
 * above each day's rows, newest first; a row opens the homework's details.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterResultFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The 24L makes every product a
     * long, so 7 * DAY (604,800,000) is also computed as a long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void theChosenSubjectsHomeworkIsListedByDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putStringArray("subjects", new String[]{"sub1", "sub3"});
        // The window runs from seven days before now to one day after, so today, yesterday and the
        // day before all fall inside it.
        args.putLong("start_time", System.currentTimeMillis() - 7 * DAY);
        args.putLong("end_time", System.currentTimeMillis() + DAY);
        args.putSerializable("current_student", KernelServer.students(app).get(0));
        FilterResultFragment results = KernelServer.open(app, FilterResultFragment.class, args);
        RecyclerView list = results.recyclerView;

        // three days with one piece each: title, row for today, yesterday and the day before
        KernelServer.waitFor(() -> viewTypes(list).startsWith("1,3,"));
        // The prefix wait only ensures the adapter is filled. Three titles (type 1) and three rows
        // (type 3) mean six entries in all.
        assertEquals(3, count(viewTypes(list), "1"));
        assertEquals(3, count(viewTypes(list), "3"));
        // The intents started so far are read and dropped, so the started(app) call after the
        // click holds only what the tap opened.
        KernelServer.started(app);

        // Position 1 is the first row under the newest day's title, so it is the homework h1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent details = KernelServer.templateFor(KernelServer.started(app), HomeworkDetailsFragment.class);
        assertEquals("h1", details.getBundleExtra("fragment_args").getString("homework_id"));
    }

    /**
     * Builds e.g. "1,3,1,3,1,3," with a trailing comma. A null adapter gives an empty string, so
     * the startsWith wait keeps polling until the adapter is set.
     */
    private static String viewTypes(RecyclerView list) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            types.append(list.getAdapter().getItemViewType(i)).append(',');
        }
        return types.toString();
    }

    /**
     * split drops the trailing empty field, so "1,3," yields two entries. An empty string yields
     * one empty entry, which matches no type.
     */
    private static int count(String types, String type) {
        int n = 0;
        for (String t : types.split(",")) {
            if (t.equals(type)) {
                n++;
            }
        }
        return n;
    }
}
