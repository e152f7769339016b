/*
 * Sends the two requests used by the reservation review screens through ApiClient under the
 * presenter's request id, and clears that id on destroy. Each request shows loading first and
 * hands its answer to a callback that hides loading again.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import app.client.api.ApiClient;

import android.content.Context;

import com.pridano.edu.mvp.counseling.ReservationPresenter;
import com.pridano.edu.mvp.counseling.ReservationView;

public class ReservationReviewPresenter extends ReservationPresenter {

    ReservationReviewPresenter(Context context, ReservationView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        // Clears what ApiClient holds under this request id, the same id that both requests below
        // are sent with.
        ApiClient.with(this.context).clear(this.requestId);
    }

    @Override
    public void notifyReservationResult(boolean useCache, String schoolId) {
        // After destroy, the call returns before showLoading, so no loading state is left waiting
        // for a callback to hide it.
        if (isDestroyed()) {
            return;
        }

        showLoading();

        ApiClient.with(this.context).getReferConfig(this.requestId, useCache, schoolId, new ReferConfigCallback(this));
    }

    @Override
    public void submitReservation(boolean useCache, long nextStart, String search,
                                  String xs, String year, String month,
                                  int status, String xxdmb) {
        if (isDestroyed()) {
            return;
        }

        showLoading();

        // Every filter is passed through as given. Paging uses nextStart, and the fragments here
        // pass 0 for a fresh list.
        ApiClient.with(this.context).getReservations(this.requestId, useCache, nextStart, search, xs, year, month,
                status, xxdmb, new ReservationListCallback(this));
    }

}
