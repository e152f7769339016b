package com.pridano.edu.ui.chat;

import store.StateSubject;

import com.pridano.edu.portal.PortalState;

class AuthEventListener implements StateSubject.StateObserver<PortalState> {

    final ChatFragment fragment;

    AuthEventListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(PortalState state) {
        PortalState.Type type = state.type;
        // Only UNAUTHORIZED switches the list to the empty view. Every other state is ignored.
        if (type != PortalState.Type.STUDENTS_SUCCESS && type == PortalState.Type.UNAUTHORIZED) {
            fragment.showEmpty();
        }
    }
}
