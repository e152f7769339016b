/*
 * Discards the current state for a fresh initial one with a new uuid, so pending student results
 * and avatar changes stamped with the old uuid are ignored.
 */
package com.pridano.edu.portal.reducer;

import store.Reducer;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.ClearAppAction;

public class ClearAppReducer implements Reducer<PortalState, PortalAction, ClearAppAction> {

    @Override
    public PortalState reduce(PortalState state, ClearAppAction action) {
        return PortalState.createInitial();
    }
}
