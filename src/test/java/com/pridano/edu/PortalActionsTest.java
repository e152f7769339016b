/*
 * Exercises the portal store through PortalActions against KernelServer. pointAt, grant and then
 * either signIn or signOut prepare the app. dispatchLoadStudentsBegin starts a load whose outcome
 * appears asynchronously in the state's type, so each test polls until the expected status
 * arrives. dispatchClearApp then resets the state, and the reset is read back at once.
 */
package com.pridano.edu;

import android.app.Application;
import android.edu.business.domain.Student;

import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The portal store: a student load brings the signed-in parent's children into the state, an
 * unauthorized answer marks the state, and a clear starts over.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalActionsTest {

    @Test
    public void theChildrenLoadIntoTheStoreAndAClearStartsOver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.pointAt(app);
        KernelServer.grant(app);
        KernelServer.signIn(app);

        // Both flags are true in each test; the students are read only after waitFor sees
        // STUDENTS_SUCCESS.
        PortalActions.dispatchLoadStudentsBegin(app, true, true);
        KernelServer.waitFor(() -> PortalActions.getStore(app).state().type == PortalState.PortalStatus.STUDENTS_SUCCESS);
        List<String> names = new ArrayList<>();
        for (Student student : PortalActions.getStore(app).state().students) {
            names.add(student.name);
        }
        // List equality also checks order: the children must arrive in the order the server lists
        // them.
        assertEquals(Arrays.asList("李小明", "李小红"), names);

        // The uuid is captured so that the clear can be shown to replace the state as a whole, not
        // just null its students.
        String before = PortalActions.getStore(app).state().uuid;
        PortalActions.dispatchClearApp(app);
        PortalState cleared = PortalActions.getStore(app).state();
        // Read straight after the dispatch with no wait, so the clear must take effect before
        // dispatchClearApp returns.
        assertNull(cleared.students);
        assertEquals(false, before.equals(cleared.uuid));
    }

    @Test
    public void aLoadWithoutASessionMarksTheStoreUnauthorized() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.pointAt(app);
        KernelServer.grant(app);
        // Without a session the same load must end in UNAUTHORIZED and must leave students unset.
        KernelServer.signOut(app);

        PortalActions.dispatchLoadStudentsBegin(app, true, true);
        KernelServer.waitFor(() -> PortalActions.getStore(app).state().type == PortalState.PortalStatus.UNAUTHORIZED);
        assertNull(PortalActions.getStore(app).state().students);
    }
}
