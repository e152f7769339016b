/*
 * Action target for news list rows: it opens a detail URL through IntentNavigator.openWebkit, and
 * when a footer row's retry is tapped it asks the presenter for the next page again.
 */
package com.pridano.edu.ui.psy.info;

import android.view.View;

import com.pridano.edu.util.IntentNavigator;

class PsyInfoCallback implements PsyInfoAdapter.InfoActionCallback {
    final PsyInfoFragment fragment;

    PsyInfoCallback(PsyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openDetail(String detailUrl) {
        IntentNavigator.openWebkit(fragment, null, detailUrl);
    }

    @Override
    public void onRetry(View itemView, int position, Object item) {
        // Only footer rows trigger a retry; taps on other item types are ignored.
        if (item instanceof PsyInfoAdapter.FooterItem) {
            if (fragment.presenter != null) {
                fragment.presenter.loadMoreNews(false, fragment.studentID);
            }
        }
    }
}
