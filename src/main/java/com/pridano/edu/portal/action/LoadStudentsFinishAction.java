/*
 * Outcome of a student fetch: STUDENTS_SUCCESS with the list, or STUDENT_ERROR or UNAUTHORIZED
 * with a null list. The uuid is copied from the Begin action, and LoadStudentsFinishReducer
 * discards the action unless it still matches the current state.
 */
package com.pridano.edu.portal.action;

import android.edu.business.domain.Student;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;

import java.util.List;

public class LoadStudentsFinishAction implements PortalAction {

    public final String uuid;

    public final PortalState.PortalStatus type;

    public final List<Student> students;

    public LoadStudentsFinishAction(String uuid, PortalState.PortalStatus type, List<Student> students) {
        this.uuid = uuid;
        this.type = type;
        this.students = students;
    }

    @Override
    public String toString() {
        return "LoadStudentsFinishAction";
    }
}
