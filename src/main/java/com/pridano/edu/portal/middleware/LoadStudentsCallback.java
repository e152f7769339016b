/*
 * Maps the outcome of the students request onto a LoadStudentsFinishAction, dispatched on the
 * store the middleware captured and carrying the Begin action's uuid. An OK list always dispatches
 * STUDENTS_SUCCESS. A null or non-OK list, a thrown error or an unauthorized response dispatch
 * STUDENT_ERROR or UNAUTHORIZED only when reportErrors is set. Otherwise nothing is dispatched,
 * and the state's status stays as it was.
 */
package com.pridano.edu.portal.middleware;

import app.net.client.ApiClient;
import store.Store;

import android.edu.business.domain.Student;
import android.network.resty.domain.ListEntity;

import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.LoadStudentsBeginAction;

import java.util.Date;

class LoadStudentsCallback extends ApiClient.AuthCallback<ListEntity<Student>> {

    final LoadStudentsMiddleware middleware;

    final Store store;

    /**
     * Kept for its uuid and its reportErrors flag.
     */
    final LoadStudentsBeginAction action;

    LoadStudentsCallback(LoadStudentsMiddleware middleware, Store store, LoadStudentsBeginAction action) {
        this.middleware = middleware;
        this.store = store;
        this.action = action;
    }

    @Override
    public void onSuccess(Date start, Date end, ListEntity<Student> listEntity) {
        if (null != listEntity && listEntity.isOK()) {
            PortalActions.dispatchLoadStudentsFinish(store, action.uuid, PortalState.PortalStatus.STUDENTS_SUCCESS, listEntity.result);
            return;
        }
        // Failures are only reported when the caller asked for them
        if (action.reportErrors) {
            PortalActions.dispatchLoadStudentsFinish(store, action.uuid, PortalState.PortalStatus.STUDENT_ERROR, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (action.reportErrors) {
            PortalActions.dispatchLoadStudentsFinish(store, action.uuid, PortalState.PortalStatus.STUDENT_ERROR, null);
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        if (action.reportErrors) {
            PortalActions.dispatchLoadStudentsFinish(store, action.uuid, PortalState.PortalStatus.UNAUTHORIZED, null);
        }
    }
}
