/*
 * Handles the result of ChatPresenter.loadMessages. A successful entity's messages go to
 * showMessages. A null or failed entity, or an exception, reports its message through
 * onLoadFailed, and an unauthorized reply forwards its date range to notifyDateChanged. View calls
 * are skipped while the presenter's view is null.
 */
package app.chat.list;

import app.net.client.ApiClient;

import android.im.repository.domain.Message;
import android.network.resty.domain.ListEntity;

import java.util.Date;

class MessageLoadCallback extends ApiClient.AuthCallback<ListEntity<Message>> {
    final ChatPresenter presenter;
    final boolean silent;

    /**
     * silent skips hideLoading here, matching loadMessages skipping showLoading for silent loads.
     */
    MessageLoadCallback(ChatPresenter presenter, boolean silent) {
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    public void onSuccess(Date from, Date to, ListEntity<Message> entity) {
        if (!silent) {
            presenter.hideLoading();
        }
        // A null entity counts as a failure and is still passed to getEntityErrorMessage as it is.
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.onLoadFailed(presenter.getEntityErrorMessage(entity), true);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showMessages(entity.result, true);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!silent) {
            presenter.hideLoading();
        }
        if (presenter.view != null) {
            presenter.view.onLoadFailed(presenter.getThrowableMessage(throwable), true);
        }
    }

    @Override
    public void onUnauthorized(Date from, Date to) {
        if (!silent) {
            presenter.hideLoading();
        }
        // An unauthorized reply shows no error to the view.
        presenter.notifyDateChanged(from, to);
    }
}
