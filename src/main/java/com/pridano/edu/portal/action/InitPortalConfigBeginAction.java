/*
 * Starts a portal config load; InitPortalConfigMiddleware passes forceRefresh to the offline cache
 * loader, and no reducer handles it.
 */
package com.pridano.edu.portal.action;

import com.pridano.edu.portal.PortalAction;

public class InitPortalConfigBeginAction implements PortalAction {

    public final boolean forceRefresh;

    public InitPortalConfigBeginAction(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public String toString() {
        return "InitPortalConfigBeginAction";
    }
}
