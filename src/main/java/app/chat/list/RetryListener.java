/*
 * Handles pull-to-refresh by reloading messages for the presenter's userId and flag. The reload is
 * not silent, so the loading indicator shows. Nothing happens while there is no message presenter.
 */
package app.chat.list;

import app.widget.refresh.RefreshLayout;

class RetryListener implements RefreshLayout.OnRefreshListener {
    final MessageListPresenter presenter;

    RetryListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        if (presenter.messagePresenter != null) {
            presenter.messagePresenter.loadMessages(presenter.userId, presenter.flag, false);
        }
    }
}
