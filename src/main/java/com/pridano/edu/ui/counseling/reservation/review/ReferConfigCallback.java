/*
 * Routes the answer to the refer-config request to the presenter's view. A successful entity goes
 * to showReferConfig and anything else becomes a notice. Each of the three callbacks hides the
 * loading indicator first, so the showLoading done when the request was sent is undone on every
 * outcome.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReferConfig;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.mvp.counseling.ReservationView;

import java.util.Date;

class ReferConfigCallback extends AuthCallback<ResultEntity<ReferConfig>> {

    final ReservationReviewPresenter presenter;

    ReferConfigCallback(ReservationReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.hideLoading();
        // The view may be null. In that case the error message is dropped instead of shown.
        if (this.presenter.view != null) {
            ((ReservationView) this.presenter.view).showNotice(this.presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(Date requestTimeUTC, Date responseTimeUTC) {
        this.presenter.hideLoading();
        // Loading is hidden before the base class handles the unauthorized reply.
        super.onUnauthorized(requestTimeUTC, responseTimeUTC);
    }

    @Override
    public void onSuccess(Date requestTimeUTC, Date responseTimeUTC, ResultEntity<ReferConfig> referConfigEntity) {
        this.presenter.hideLoading();
        // A null entity and an entity that is not OK both take the notice branch, which asks the
        // presenter for that entity's message.
        if (referConfigEntity != null && referConfigEntity.isOK()) {
            if (this.presenter.view != null) {
                ((ReservationView) this.presenter.view).showReferConfig(referConfigEntity.result);
            }
        } else {
            if (this.presenter.view != null) {
                ((ReservationView) this.presenter.view).showNotice(this.presenter.getEntityMessage(referConfigEntity));
            }
        }
    }

}
