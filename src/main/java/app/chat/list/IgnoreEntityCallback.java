/*
 * Handles the result of a chat session deletion. Success and error are dropped, and only an
 * unauthorized reply acts, passing its date range to the presenter's notifyDateChanged.
 */
package app.chat.list;

import app.net.client.ApiClient;

import android.network.resty.domain.Entity;

import java.util.Date;

class IgnoreEntityCallback extends ApiClient.AuthCallback<Entity> {
    final ChatPresenter presenter;

    IgnoreEntityCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUnauthorized(Date from, Date to) {
        presenter.notifyDateChanged(from, to);
    }

    @Override
    public void onSuccess(Date from, Date to, Entity result) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
