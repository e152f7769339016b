/*
 * Forwards a load-more request from the scrolling list to the fragment as loadPage(false), the
 * same call that the item listener's fire makes.
 */
package com.pridano.edu.ui.message;

class MessagePagerRetryListener implements ScrollLoadListener.LoadMoreListener {
    final MessagePagerFragment fragment;

    MessagePagerRetryListener(MessagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage(false);
    }
}
