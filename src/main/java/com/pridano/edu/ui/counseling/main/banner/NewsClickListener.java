/*
 * Captures one news item at bind time. On click it passes that item's detailUrl to the binder's
 * callback, or null when no news was bound; with no callback, clicks are ignored.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.edu.business.domain.counseling.News;
import android.view.View;

class NewsClickListener implements View.OnClickListener {

    final NewsItemBinder binder;
    final boolean hasNews;
    final News news;

    NewsClickListener(NewsItemBinder binder, boolean hasNews, News news) {
        this.binder = binder;
        this.hasNews = hasNews;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        if (binder.callback != null) {
            binder.callback.openUrl(hasNews ? news.detailUrl : null);
        }
    }
}
