/*
 * Payload-free action whose reducer replaces the whole state with a fresh initial one.
 */
package com.pridano.edu.portal.action;

import com.pridano.edu.portal.PortalAction;

public class ClearAppAction implements PortalAction {

    @Override
    public String toString() {
        return "ClearAppAction";
    }
}
