/*
 * Observes portal state and switches the chat fragment to its empty display when the state type is
 * UNAUTHORIZED; every other state type is ignored.
 */
package com.pridano.edu.ui.chat;

import store.StateSubject;

import com.pridano.edu.portal.PortalState;

class AuthEventListener implements StateSubject.StateObserver<PortalState> {

    final ChatFragment fragment;

    AuthEventListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(PortalState state) {
        PortalState.PortalStatus type = state.type;
        if (type != PortalState.PortalStatus.STUDENTS_SUCCESS && type == PortalState.PortalStatus.UNAUTHORIZED) {
            fragment.showEmpty();
        }
    }
}
