/*
 * Result of a config load: INITIAL_SUCCESS with the fetched config, or INITIAL_FAILURE with null,
 * as built by InitPortalConfigCallback. Unlike student results it carries no uuid, so it applies
 * to whatever state is current.
 */
package com.pridano.edu.portal.action;

import android.edu.business.domain.PortalConfig;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;

public class InitPortalConfigFinishAction implements PortalAction {

    public final PortalState.PortalStatus type;

    public final PortalConfig config;

    public InitPortalConfigFinishAction(PortalState.PortalStatus type, PortalConfig config) {
        this.type = type;
        this.config = config;
    }

    @Override
    public String toString() {
        return "InitPortalConfigFinishAction";
    }
}
