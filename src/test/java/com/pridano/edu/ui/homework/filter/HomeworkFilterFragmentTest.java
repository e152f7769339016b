/*
 * Drives the homework filter screen for the signed-in parent's first child. The fragment opens
 * with the child as its argument, and the test waits until the subjects have arrived in its list.
 * It then clicks rows and the select button and reads the toasts and the screen started next.
 * rowAt scrolls to a row and waits for its holder before it is clicked, since a row off screen has
 * none.
 */
package com.pridano.edu.ui.homework.filter;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.homework.result.FilterResultFragment;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The homework filter of a child: a start and an end date from the date picker and the subjects
 * from the server; the choice is checked, then the results open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkFilterFragmentTest {

    @After
    public void closeScreens() {
        // Closes the screens each test opened so none carry into the next test.
        KernelServer.closeAll();
    }

    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only asks for the row; its holder exists after the next layout pass, so
        // the lookup is retried until it is not null.
        KernelServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the date row's picker and confirms the day it shows (today). */
    private static void pickToday(RecyclerView list, int row) {
        rowAt(list, row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker opens on today, so ok sets today; the dialog must close on ok.
        picker.findViewById(R.id.ok).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void aCompleteChoiceOpensTheResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Student child = KernelServer.students(app).get(0);
        Bundle args = new Bundle();
        args.putSerializable("current_student", child);
        HomeworkFilterFragment filter = KernelServer.open(app, HomeworkFilterFragment.class, args);
        RecyclerView list = filter.recyclerView;
        // start, end, a gap, the subjects' title, three subjects, a filler cell and the footer
        KernelServer.waitFor(() -> list.getAdapter().getItemCount() == 9);
        KernelServer.started(app);

        filter.getView().findViewById(R.id.select).performClick();
        KernelServer.idle();
        // With nothing chosen, the start date is the first thing checked.
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());

        pickToday(list, 0);
        pickToday(list, 1);
        filter.getView().findViewById(R.id.select).performClick();
        KernelServer.idle();
        // With both dates set, the next check is that at least one subject is picked.
        assertEquals("请至少选择一个科目", ShadowToast.getTextOfLatestToast());

        rowAt(list, 4).performClick();
        filter.getView().findViewById(R.id.select).performClick();
        KernelServer.idle();

        Intent results = KernelServer.templateFor(KernelServer.started(app), FilterResultFragment.class);
        Bundle chosen = results.getBundleExtra("fragment_args");
        // Only the clicked subject, the first of the three, is passed on. Start and end were both
        // set to today, so the two times must be equal.
        assertArrayEquals(new String[]{"sub1"}, chosen.getStringArray("subjects"));
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(chosen.getLong("start_time"));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(chosen.getLong("start_time"), chosen.getLong("end_time"));
        assertEquals("s1", ((Student) chosen.getSerializable("current_student")).studentID);
    }

    @Test
    public void aRecycledDateRowSetsTheDateOfTheRowItShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putSerializable("current_student", KernelServer.students(app).get(0));
        HomeworkFilterFragment filter = KernelServer.open(app, HomeworkFilterFragment.class, args);
        RecyclerView list = filter.recyclerView;
        KernelServer.waitFor(() -> list.getAdapter().getItemCount() == 9);
        HomeworkFilterAdapter adapter = (HomeworkFilterAdapter) list.getAdapter();
        pickToday(list, 0);
        long start = adapter.startTime;

        // the start row's holder is bound to the end row, as after a scroll
        HomeworkFilterAdapter.FilterHolder holder = (HomeworkFilterAdapter.FilterHolder) list.findViewHolderForAdapterPosition(0);
        // Rebinding the start row's holder to position 1 makes it the end row. The click and ok
        // must then set endTime from the bound position and leave startTime as it was, so both
        // equal start.
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(start, adapter.startTime);
        assertEquals(start, adapter.endTime);
    }
}
