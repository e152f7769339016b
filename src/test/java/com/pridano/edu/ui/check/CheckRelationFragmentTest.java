/*
 * Opens CheckRelationFragment with a signed-in session, finds a request row by its text, taps the
 * refusal and polls until the row shows the refusal text with its buttons gone.
 */
package com.pridano.edu.ui.check;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Reviewing relatives who asked to join a child's circle: a refusal is sent and the row shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckRelationFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void aRefusedRequestShowsItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        CheckRelationFragment check = KernelServer.open(app, CheckRelationFragment.class, null);
        RecyclerView list = check.getView().findViewById(R.id.recycler_view);
        // Rows load asynchronously, so the test polls until the request row exists before reading
        // it.
        KernelServer.waitFor(() -> KernelServer.rowWithText(list, "申请加入李小红的亲友团") != null);
        View row = KernelServer.rowWithText(list, "申请加入李小红的亲友团");
        // A pending request shows handleLayout, the container holding the accept and refuse
        // buttons.
        assertEquals(View.VISIBLE, row.findViewById(R.id.handleLayout).getVisibility());

        KernelServer.tap(row.findViewById(R.id.cancel));
        KernelServer.waitFor(() -> {
            // The row is looked up again on each poll because the list may rebind the request to a
            // different view after the update.
            View reviewed = KernelServer.rowWithText(list, "申请加入李小红的亲友团");
            return KernelServer.texts(reviewed).contains(check.getString(R.string.relation_result_cancel))
                    && reviewed.findViewById(R.id.handleLayout).getVisibility() == View.GONE;
        });
    }
}
