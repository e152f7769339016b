/*
 * Routes row actions from the check-relation adapter to the fragment's presenter. A pass or cancel
 * tap becomes a review request carrying its position, and a tap on the loading footer asks for the
 * next page.
 */
package com.pridano.edu.ui.check;

import android.view.View;

class AdapterActionListener implements CheckRelationAdapter.ActionListener {

    final CheckRelationFragment fragment;

    AdapterActionListener(CheckRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReviewed(final int position, boolean result, final String id) {
        // The presenter stays null until the fragment's onActivityCreated runs, so taps before
        // then are dropped.
        if(null != fragment.presenter) {
            fragment.presenter.reviewRelative(result, id, position);
        }
    }

    @Override
    public void onLoadMoreClick(final View view, final int position, final Object data) {
        // Only the loading footer starts paging; any other data object is ignored.
        if ((data instanceof CheckRelationAdapter.FooterLoadingItem)) {
            if(null != fragment.presenter) {
                fragment.presenter.loadNextPage(false);
            }
        }
    }

}
