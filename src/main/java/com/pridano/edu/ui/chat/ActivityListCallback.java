/*
 * Receives the result of the advertisement-event list request started by AdvEventPresenter and
 * forwards it to the presenter's view. The view receives either the event list or an error
 * message, and every branch checks that the view is still non-null before casting it to AdvView.
 */
package com.pridano.edu.ui.chat;

import app.net.client.ApiClient;

import android.edu.business.domain.AdvEvent;
import android.network.resty.domain.ListEntity;

import com.pridano.edu.presenter.AdvView;

import java.util.Date;

class ActivityListCallback extends ApiClient.EntityCallback<ListEntity<AdvEvent>> {

    final AdvEventPresenter presenter;

    ActivityListCallback(AdvEventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        if (null != presenter.view) {
            ((AdvView) presenter.view).showAdvError(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSuccess(Date start, Date period, ListEntity<AdvEvent> model) {
        // All three conditions are needed for success: a non-null model, isOK(), and a non-null
        // result; otherwise the entity's own message is shown as the error.
        if (null != model && model.isOK() && null != model.result) {
            if (null != presenter.view) {
                ((AdvView) presenter.view).showAdvEvents(model.result);
            }
        } else {
            if (null != presenter.view) {
                ((AdvView) presenter.view).showAdvError(presenter.getEntityMessage(model));
            }
        }
    }
}
