/*
 * Pages through news for a student. refreshNews resets the start offset to zero and loads,
 * loadMoreNews continues from the offset the last page reported, and PageLoadCallback feeds each
 * response back into handleResult. Two pieces of state are shared across calls: nextStart, which
 * decides whether a result counts as a first page, and currentPage, whose end flag stops further
 * paging. handleResult shows a first page with showNews or showNoData and later pages with
 * showMoreNews, and only then advances nextStart, so isFirstPage must be read before that update.
 */
package com.pridano.edu.ui.psy.info;

import android.content.Context;
import android.edu.business.domain.psy.News;
import android.network.resty.domain.PageEntity;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.psy.NewsView;

import java.util.List;

public class NewsPresenter extends com.pridano.edu.presenter.news.NewsPresenter {
    /**
     * Offset sent as the start of the next request; zero means the next response is treated as the
     * first page.
     */
    private long nextStart = 0;
    /**
     * Last page descriptor received; it stays null until a response with a page arrives, and until
     * then loadMoreNews sends nothing.
     */
    private PageEntity.Page currentPage;

    NewsPresenter(Context context, NewsView view) {
        super(context, view);
    }

    private boolean isEmpty(List<News> list) {
        return list == null || list.isEmpty();
    }

    private void resetStart() {
        nextStart = 0;
    }

    final boolean isFirstPage() {
        return nextStart == 0;
    }

    @Override
    public void loadMoreNews(boolean noCache, String studentID) {
        // Only asks for another page after one has loaded and it was not the last
        if (currentPage != null) {
            if (!currentPage.isEnd()) {
                // Passes showLoading as false and reuses the nextStart taken from the last page.
                loadNews(false, false, studentID);
            }
        }
    }

    @Override
    public void refreshNews(boolean noCache, String studentID) {
        resetStart();
        loadNews(noCache, true, studentID);
    }

    @Override
    public void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadNews(boolean noCache, boolean showLoading, String studentID) {
        if (isDestroyed()) {
            return;
        }

        startLoading(showLoading);

        final ApiClient apiClient = ApiClient.with(context);
        apiClient.getNewsPage(requestId, nextStart, studentID, noCache,
                new PageLoadCallback(this, showLoading));
    }

    /**
     * Reached from PageLoadCallback only for a non-null, OK result. For example, after a refresh
     * nextStart is 0, so the results go to showNews; if the page's nextStart then returns 20, the
     * next loadMoreNews sends 20 and its results go to showMoreNews.
     */
    void handleResult(PageEntity<News> result) {
        if (view == null) {
            return;
        }

        final PageEntity.Page page = result.page;
        // A missing page descriptor leaves both currentPage and nextStart unchanged.
        if (page == null) {
            ((NewsView) view).showNoData();
            return;
        }

        currentPage = page;
        final List<News> news = result.result;
        boolean isEmpty = isEmpty(news);
        if (isFirstPage()) {
            if (!isEmpty) {
                ((NewsView) view).showNews(news, page.isEnd());
            } else {
                view.showNoData();
            }
        } else {
            ((NewsView) view).showMoreNews(news, page.isEnd());
        }

        nextStart = page.nextStart();
    }
}
