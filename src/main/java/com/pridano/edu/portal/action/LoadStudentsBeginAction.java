/*
 * Request to fetch students for the state with this uuid. refresh is handed to
 * ApiClient.getStudents, and reportErrors decides whether a failure dispatches a Finish action at
 * all.
 */
package com.pridano.edu.portal.action;

import com.pridano.edu.portal.PortalAction;

public class LoadStudentsBeginAction implements PortalAction {

    public final String uuid;

    public final boolean refresh;

    public final boolean reportErrors;

    public LoadStudentsBeginAction(String uuid, boolean refresh, boolean reportErrors) {
        this.uuid = uuid;
        this.refresh = refresh;
        this.reportErrors = reportErrors;
    }

    @Override
    public String toString() {
        return "LoadStudentsBeginAction";
    }
}
