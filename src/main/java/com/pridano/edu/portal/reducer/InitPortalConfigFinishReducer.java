/*
 * Sets status and config from the finish action, keeping uuid and students. There is no uuid
 * check, so a config result applies even after a ClearAppAction, and a failure writes a null
 * config over any earlier one.
 */
package com.pridano.edu.portal.reducer;

import store.Reducer;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.InitPortalConfigFinishAction;

public class InitPortalConfigFinishReducer implements Reducer<PortalState, PortalAction, InitPortalConfigFinishAction> {

    @Override
    public PortalState reduce(PortalState state, InitPortalConfigFinishAction action) {
        PortalState.Builder builder = state.newBuilder();
        builder.setType(action.type);
        builder.setConfig(action.config);
        return builder.build();
    }
}
