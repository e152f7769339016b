/*
 * Handles LoadStudentsBeginAction by starting ApiClient.getStudents with the action's uuid and
 * refresh flag. The LoadStudentsCallback will dispatch the result on the same store. The request
 * is started first, and the action is then handed on through the sink.
 */
package com.pridano.edu.portal.middleware;

import app.client.api.ApiClient;
import store.Middleware;
import store.Sink;
import store.Store;

import android.content.Context;

import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.LoadStudentsBeginAction;

public class LoadStudentsMiddleware implements Middleware<PortalState, PortalAction, LoadStudentsBeginAction> {

    private final Context context;

    public LoadStudentsMiddleware(Context context) {
        // Prefers the application context and falls back to the given one only when it is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void handle(Store<PortalState, PortalAction> store, LoadStudentsBeginAction action, Sink<PortalAction> sink) {
        ApiClient.with(context).getStudents(action.uuid, action.refresh, new LoadStudentsCallback(this, store, action));
        // Forwarded after the request starts; no reducer in createStore is registered for this
        // action class.
        sink.accept(action);
    }
}
