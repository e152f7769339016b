/*
 * Pages through a student's relatives with a cursor and hands each response to a RelativeView.
 * reloadRelatives sets the cursor back to 0 and requests from the start, and loadNextPage requests
 * again only when a page has arrived that is not the end. handleResult stores the returned page,
 * picks the view call from whether the cursor is still 0, and then moves the cursor to
 * page.nextStart(). The cursor and currentPage are the only state shared between requests and
 * results, so a result must be handled before the next page is requested.
 */
package com.pridano.edu.ui.check;

import app.client.api.ApiClient;

import android.content.Context;
import android.edu.business.domain.Relative;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.RelativePresenter;
import com.pridano.edu.presenter.RelativeView;

import java.util.List;

public class RelativesPresenterImpl extends RelativePresenter {

    private PageEntity.Page currentPage;
    /**
     * A value of 0 marks the first page, and isFirstPage depends on that; any other value is the
     * start sent with the next request.
     */
    private long nextCursor = 0l;

    RelativesPresenterImpl(Context context, RelativeView view) {
        super(context, view);
    }

    private boolean isListEmpty(List<Relative> relatives) {
        return relatives == null || relatives.isEmpty();
    }

    private void resetCursor() {
        this.nextCursor = 0l;
    }

    final boolean isFirstPage() {
        return nextCursor == 0l;
    }

    @Override
    public void loadNextPage(boolean useCache) {
        // currentPage stays null until a response with a page arrives, so nothing can load more
        // before the first page exists. Later pages are always fetched without cache and without
        // the loading indicator.
        if(currentPage != null && !currentPage.isEnd()) {
            loadRelativesPage(false, false);
        }
    }

    @Override
    public void reloadRelatives(boolean useCache) {
        // The reset has to come first because loadRelativesPage sends whatever nextCursor holds at
        // call time.
        resetCursor();
        loadRelativesPage(useCache, true);
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadRelativesPage(boolean useCache, boolean showLoading) {
        if(isDestroyed()) {
            return;
        }
        startLoading(showLoading);
        ApiClient.with(context).getRelatives(requestId, nextCursor, useCache, new RelativesPageCallback(this, showLoading));
    }

    @Override
    public void reviewRelative(boolean accepted, String relativeId, int position) {
        if(isDestroyed()) {
            return;
        }
        showLoading();
        ApiClient.with(context).bindRelative(requestId, accepted, relativeId, new RelativeActionCallback(this, position, accepted));
    }

    final void handleResult(final PageEntity<Relative> entity) {
        if(view == null) {
            return;
        }
        PageEntity.Page page = entity.page;
        // A missing page leaves currentPage and nextCursor as they were, so a later loadNextPage
        // acts on the previous page.
        if(page == null) {
            ((RelativeView)view).showNoRelatives();
            return;
        }
        this.currentPage = page;

        List<Relative> items = entity.result;
        boolean isEmpty = isListEmpty(items);
        // This is checked before nextCursor moves on below, so it still shows the cursor this
        // response was requested with.
        if(isFirstPage()) {
            if(!isEmpty) {
                ((RelativeView)view).showRelatives(items, page.isEnd());
            } else {
                view.showNoRelatives();
            }
        } else {
            ((RelativeView)view).showPendingRelatives(items, page.isEnd());
        }
        // For example, if nextStart() returns 20, the next loadNextPage sends cursor 20 and its
        // result goes to showPendingRelatives.
        nextCursor = page.nextStart();
    }
}
