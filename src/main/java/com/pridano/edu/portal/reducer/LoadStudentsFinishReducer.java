/*
 * Stores a student fetch result only if its uuid matches the current state; otherwise the state is
 * returned untouched. On a match, the status becomes the action's type and the students its list,
 * which is null for STUDENT_ERROR and UNAUTHORIZED and replaces any earlier list.
 */
package com.pridano.edu.portal.reducer;

import store.Reducer;

import android.text.TextUtils;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.LoadStudentsFinishAction;

public class LoadStudentsFinishReducer implements Reducer<PortalState, PortalAction, LoadStudentsFinishAction> {

    @Override
    public PortalState reduce(PortalState state, LoadStudentsFinishAction action) {
        if (!TextUtils.equals(action.uuid, state.uuid)) {
            return state;
        }
        PortalState.Builder builder = state.newBuilder();
        builder.setType(action.type);
        builder.setStudents(action.students);
        return builder.build();
    }
}
