/*
 * Loads a student's archive reports page by page from the API and pushes the results into an
 * ArchiveView. pageStart holds the offset for the next request. loadArchiveReport resets it to
 * zero for a fresh first page, while refreshArchives asks for the following page only after a page
 * has arrived that was not the last. Each successful response goes through handlePage, which
 * records the page, chooses between replacing and appending, and advances the offset.
 */
package com.pridano.edu.ui.psy.archive;

import android.content.Context;
import android.edu.business.domain.psy.ArchiveReport;
import android.network.resty.domain.PageEntity;

import java.util.Date;
import java.util.List;

import app.client.api.ApiClient;
import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.presenter.psy.ArchiveView;

public class ArchivePresenter extends com.pridano.edu.presenter.psy.ArchivePresenter {
    /**
     * Zero means the next response is treated as the first page; handlePage replaces it with the
     * page's nextStart.
     */
    private long pageStart = 0;
    /**
     * Stays null until a response with page info arrives, and while it is null refreshArchives
     * requests nothing.
     */
    private PageEntity.Page currentPage;
    /**
     * Remembered from the latest loadArchives call so refreshArchives can keep paging for the same
     * student.
     */
    private String studentID;

    ArchivePresenter(Context context, ArchiveView view) {
        super(context, view);
    }

    private boolean isNullOrEmpty(List<ArchiveReport> reports) {
        return reports == null || reports.isEmpty();
    }

    private void resetPaging() {
        this.pageStart = 0;
    }

    final boolean isFirstPage() {
        return this.pageStart == 0;
    }

    @Override
    public void refreshArchives(boolean withProgress) {
        // No request is made before the first page has loaded or after a page has reported its
        // end, so repeated scroll triggers at the end of the list stay quiet.
        if (null != currentPage && false == currentPage.isEnd()) {
            loadArchives(false, studentID, false);
        }
    }

    @Override
    public void loadArchiveReport(String studentID, boolean withProgress) {
        // The reset must come first so the request uses offset zero and handlePage routes the
        // response to the replace-the-list path.
        resetPaging();
        loadArchives(false, studentID, false);
    }

    @Override
    public void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadArchives(final boolean cancelable, String studentID, final boolean showProgress) {
        if (isDestroyed()) return;
        this.studentID = studentID;
        startLoading(showProgress);
        ApiClient
                .with(context)
                .getArchiveReports(requestId, cancelable, studentID, pageStart, new AuthCallback<PageEntity<ArchiveReport>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        finishLoading(showProgress);
                        // A failed first page replaces the screen with the error state. A failed
                        // later page only shows a warning, so the reports already listed stay
                        // visible.
                        if (isFirstPage()) {
                            ((ArchiveView) view).showError(getErrorMessage(throwable));
                        } else {
                            ((ArchiveView) view).showWarning(getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onSuccess(Date startArg, Date endArg, PageEntity<ArchiveReport> response) {
                        finishLoading(showProgress);
                        // A null response, or one that is not OK, goes to showError whatever page
                        // was requested.
                        if (null != response && response.isOK()) {
                            handlePage(response);
                        } else {
                            if (view != null) {
                                ((ArchiveView) view).showError(getEntityMessage(response));
                            }
                        }
                    }

                    @Override
                    public void onUnauthorized(Date startArg, Date endArg) {
                        finishLoading(showProgress);
                        if (view != null) {
                            ((ArchiveView) view).showEmpty();
                        }
                    }
                });
    }

    /**
     * Runs only for OK responses and decides, from the offset the request used, whether the
     * results replace or extend the list.
     */
    private void handlePage(PageEntity<ArchiveReport> response) {
        if (null == view) return;
        final PageEntity.Page pageInfo = response.page;
        // Without page info the empty state is shown, and pageStart and currentPage keep their old
        // values, so paging does not advance.
        if (pageInfo == null) {
            ((ArchiveView) view).showEmpty4();
            return;
        }
        this.currentPage = pageInfo;
        List<ArchiveReport> result = response.result;
        final boolean isAllNull = isNullOrEmpty(result);
        // For example, the first call sends offset 0 and its reports go to showMoreArchives, which
        // replaces the list. After pageStart becomes nextStart, later responses go to
        // showArchives, which appends. If nextStart were 0, the next page would be treated as a
        // first page again.
        if (isFirstPage()) {
            if (!isAllNull) {
                ((ArchiveView) view).showMoreArchives(result, pageInfo.isEnd());
            } else {
                view.showEmpty4();
            }
        } else {
            ((ArchiveView) view).showArchives(result, pageInfo.isEnd());
        }
        // The offset advances last so the isFirstPage check above still sees the offset that this
        // response was requested with.
        this.pageStart = pageInfo.nextStart();
    }
}
