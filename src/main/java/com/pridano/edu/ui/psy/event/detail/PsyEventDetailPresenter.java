/*
 * Presenter for the event detail screen that sends every request under the inherited requestId.
 * Each request returns early once isDestroyed is true, calls showLoading first, and relies on its
 * callback to hide loading and update the view.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.content.Context;
import android.edu.business.params.ApplyEventParams;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.psy.EventDetailPresenter;
import com.pridano.edu.presenter.psy.EventDetailView;

public class PsyEventDetailPresenter extends EventDetailPresenter {
    PsyEventDetailPresenter(Context context, EventDetailView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        // Clears calls registered under this presenter's requestId, the same id both requests
        // below are sent with.
        ApiClient.with(context)
                .clear(requestId);
    }

    @Override
    public void submitEventFeedback(String commentId, String reason) {
        if (isDestroyed()) return;

        showLoading();
        ApiClient.with(context)
                .getEventDetail(requestId, commentId, reason, true, new EventDetailLoadCallback(this));
    }

    @Override
    public void loadEventDetail(String pid, int type, String stuId) {
        if (isDestroyed()) return;

        ApplyEventParams params = new ApplyEventParams(pid, type, stuId);
        showLoading();
        // type goes both into the request parameters and to EventDetailApplyCallback, which
        // returns it to the view's showMessage on success.
        ApiClient.with(context)
                .applyEvent(requestId, params, new EventDetailApplyCallback(this, type));
    }
}
