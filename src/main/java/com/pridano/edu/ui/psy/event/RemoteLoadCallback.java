/*
 * Receives the getEventList reply and passes it to the presenter, with the isRefresh flag saved
 * when the request started. Errors go to onLoadError and successes go to onPageLoaded.
 * Unauthorized replies go to onRefreshDone, which ends loading and shows the empty state. The two
 * Date arguments are not read.
 */
package com.pridano.edu.ui.psy.event;

import android.edu.business.domain.psy.EventList;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;

import java.util.Date;

class RemoteLoadCallback extends ApiClient.AuthCallback<PageEntity<EventList>> {
    final boolean            isRefresh;
    final EventListPresenter presenter;

    RemoteLoadCallback(EventListPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override public void onError(Throwable throwable) { this.presenter.onLoadError(this.isRefresh, throwable); }

    @Override public void onSuccess(Date date, Date date2, PageEntity<EventList> entity) { this.presenter.onPageLoaded(this.isRefresh, entity); }

    @Override public void onUnauthorized(Date date, Date date2) { this.presenter.onRefreshDone(this.isRefresh); }
}
