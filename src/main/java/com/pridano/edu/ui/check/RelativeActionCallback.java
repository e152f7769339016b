/*
 * Handles the server reply to a pass or cancel action on one relative. Every outcome first hides
 * the loading indicator. An OK entity goes to showRelativeResult with the stored position and
 * approved flag, and that call updates the row. Errors and not-OK replies go to showAddError, and
 * an unauthorized reply goes to showEmpty.
 */
package com.pridano.edu.ui.check;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient;
import com.pridano.edu.presenter.RelativeView;

import java.util.Date;

class RelativeActionCallback extends ApiClient.AuthCallback<Entity> {

    final RelativesPresenterImpl presenter;
    final int position;
    final boolean approved;

    RelativeActionCallback(RelativesPresenterImpl presenter, int position, boolean approved) {
        this.presenter = presenter;
        this.position = position;
        this.approved = approved;
    }

    @Override
    public void onError(Throwable error) {
        presenter.hideLoading();
        if(null != presenter.view) {
            ((RelativeView) presenter.view).showAddError(presenter.getErrorMessage(error));
        }
    }

    @Override
    public void onSuccess(Date firstDate, Date secondDate, Entity entity) {
        presenter.hideLoading();
        // A null entity counts as a failure, and getEntityMessage supplies its text.
        if (entity != null && entity.isOK()) {
            if(null != presenter.view) {
                ((RelativeView) presenter.view).showRelativeResult(entity.msg, position, approved);
            }
        } else if(null != presenter.view) {
            ((RelativeView) presenter.view).showAddError(presenter.getEntityMessage(entity));
        }
    }

    @Override
    public void onUnauthorized(Date firstDate, Date secondDate) {
        presenter.hideLoading();
        if(null != presenter.view) {
            ((RelativeView) presenter.view).showEmpty();
        }
    }

}
