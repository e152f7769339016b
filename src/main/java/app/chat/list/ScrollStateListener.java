/*
 * Turns RecyclerView scroll states into calls on the presenter's session view. Every call is
 * skipped while the session view is null.
 */
package app.chat.list;

import android.support.v7.widget.RecyclerView;

class ScrollStateListener extends RecyclerView.OnScrollListener {
    final MessageListPresenter presenter;

    ScrollStateListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling both count as active, so a fling stays active until the list fully
        // stops. Any state outside these three is ignored.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (presenter.sessionView != null) {
                    presenter.sessionView.onScrollIdle();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (presenter.sessionView != null) {
                    presenter.sessionView.onScrollActive();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (presenter.sessionView != null) {
                    presenter.sessionView.onScrollActive();
                }
                break;
        }
    }
}
