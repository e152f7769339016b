/*
 * Applies an avatar change to the student list only when the action's uuid matches the state's.
 * The matching Student object is mutated in place, so the new state shares the same list and
 * objects with the old one. The rebuilt state keeps its uuid, status and config.
 */
package com.pridano.edu.portal.reducer;

import store.Reducer;

import android.edu.business.domain.Student;
import android.text.TextUtils;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.ChangeStudentAvatarAction;

import java.util.List;

public class ChangeStudentAvatarReducer implements Reducer<PortalState, PortalAction, ChangeStudentAvatarAction> {

    @Override
    public PortalState reduce(PortalState state, ChangeStudentAvatarAction action) {
        // A stale action is dropped, for example one stamped with uuid a after ClearAppAction gave
        // the state uuid b.
        if (!TextUtils.equals(action.uuid, state.uuid)) {
            return state;
        }
        List<Student> origin = state.students;
        if (null != origin && !origin.isEmpty()) {
            // Updates the first matching student in place
            for (Student student : origin) {
                if (TextUtils.equals(action.studentID, student.studentID)) {
                    student.avatarURL = action.avatarURL;
                    break;
                }
            }
        }
        // A new PortalState is built even when no student matched or the list was null or empty.
        PortalState.Builder builder = state.newBuilder();
        builder.setStudents(origin);
        return builder.build();
    }
}
