/*
 * Passes a page of reservations and its paging data to the presenter's view, or turns a failure
 * into a warning. Each of the three callbacks hides loading first, ending the loading state
 * started when the request was sent.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReservationList;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient.AuthCallback;
import app.logging.Logger;
import com.pridano.edu.mvp.counseling.ReservationView;

import java.util.Date;

class ReservationListCallback extends AuthCallback<PageEntity<ReservationList>> {

    final ReservationReviewPresenter presenter;

    ReservationListCallback(ReservationReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the network error path logs the throwable. A non-OK entity is shown to the user but
        // not logged.
        Logger.logError(throwable);

        this.presenter.hideLoading();
        // With no view attached, the result is discarded.
        if (this.presenter.view != null) {
            ((ReservationView) this.presenter.view).showWarning(this.presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(Date requestTimeUTC, Date responseTimeUTC) {
        this.presenter.hideLoading();
        super.onUnauthorized(requestTimeUTC, responseTimeUTC);
    }

    @Override
    public void onSuccess(Date requestTimeUTC, Date responseTimeUTC, PageEntity<ReservationList> pageEntity) {
        this.presenter.hideLoading();
        // A null or non-OK entity becomes a warning carrying the presenter's message for it.
        // Otherwise the page and list go unchanged to showReservations, which handles empty
        // results itself.
        if (pageEntity != null && pageEntity.isOK()) {
            if (this.presenter.view != null) {
                ((ReservationView) this.presenter.view).showReservations(pageEntity.page, pageEntity.result);
            }
        } else {
            if (this.presenter.view != null) {
                ((ReservationView) this.presenter.view).showWarning(this.presenter.getEntityMessage(pageEntity));
            }
        }
    }

}
