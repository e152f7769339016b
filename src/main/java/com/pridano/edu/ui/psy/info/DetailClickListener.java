/*
 * Click handler for one news row: it passes that row's detail URL to the adapter's action
 * callback, and does nothing when no callback was supplied.
 */
package com.pridano.edu.ui.psy.info;

import android.edu.business.domain.psy.News;
import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final PsyInfoAdapter.StandardHolder holder;
    final PsyInfoAdapter.InfoActionCallback callback;
    final News news;

    DetailClickListener(PsyInfoAdapter.StandardHolder holder, PsyInfoAdapter.InfoActionCallback callback, News news) {
        this.holder = holder;
        this.callback = callback;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        // A null callback is allowed, so rows can be bound without any action target.
        if (callback != null) {
            callback.openDetail(news.detailUrl);
        }
    }
}
