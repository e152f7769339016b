/*
 * Handles the remote profile fetch started by ChatPresenter.deleteMessages. A successful entity's
 * profiles go to showProfiles, while a null or failed entity, or an exception, reports its message
 * through onHistoryLoaded. An unauthorized reply forwards its dates to notifyDateChanged. The
 * loading state is never touched, and view calls are skipped while the view is null.
 */
package app.chat.list;

import app.net.client.ApiClient;

import android.im.repository.domain.Profile;
import android.network.resty.domain.ListEntity;

import java.util.Date;

class ProfilesCallback extends ApiClient.AuthCallback<ListEntity<Profile>> {
    final ChatPresenter presenter;

    ProfilesCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Date from, Date to, ListEntity<Profile> entity) {
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.onHistoryLoaded(presenter.getEntityErrorMessage(entity), true);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showProfiles(entity.result, true);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.onHistoryLoaded(presenter.getThrowableMessage(throwable), true);
        }
    }

    @Override
    public void onUnauthorized(Date from, Date to) {
        presenter.notifyDateChanged(from, to);
    }
}
