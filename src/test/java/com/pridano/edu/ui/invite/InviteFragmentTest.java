/*
 * Builds a NewStudent by hand for s3 and opens InviteFragment with it under "newStudent". It waits
 * for the header formatted from invite_header with the inviter and child names, and checks that
 * the relationship shows. Tapping close finishes the hosting activity.
 */
package com.pridano.edu.ui.invite;

import android.app.Application;
import android.edu.push.domain.NewStudent;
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
 * The invitation a new-student push opens: who invites the parent to which child, and closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theInvitationIsShownAndClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        NewStudent student = new NewStudent();
        student.newStudentID = "s3";
        student.name = "王小华";
        student.inviter = "王芳";
        student.relationship = "妈妈";
        Bundle args = new Bundle();
        args.putSerializable("newStudent", student);
        InviteFragment invite = KernelServer.open(app, InviteFragment.class, args);
        RecyclerView list = invite.getView().findViewById(R.id.recyclerView);
        // The expected header is built from the same string resource the screen formats, so the
        // check follows the resource's wording, whatever it is.
        KernelServer.waitFor(() -> KernelServer.texts(list).contains(invite.getString(R.string.invite_header, "王芳", "王小华")));
        assertTrue(KernelServer.texts(list).contains("妈妈"));

        KernelServer.tap(invite.getView().findViewById(R.id.close));
        // Closing finishes the host activity at once, with no wait needed.
        assertTrue(invite.getActivity().isFinishing());
    }
}
