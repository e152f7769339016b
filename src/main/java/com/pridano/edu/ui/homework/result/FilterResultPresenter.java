/*
 * Loads homework pages from the API for the filter result screen and hands them to its view.
 * loadHomeworkDetails resets the start offset and fetches the first page with a loading indicator.
 * loadHomeworks fetches the following page without one, and only once a page is known and is not
 * the last. Both call loadPage, whose PageResultCallback passes a good response to handleResult;
 * that method stores the page info and advances nextStart. A nextStart of 0 marks the first page.
 */
package com.pridano.edu.ui.homework.result;

import app.client.api.ApiClient;

import android.content.Context;
import android.edu.business.domain.homework.HomeworkDetails;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.homework.HomeworkPresenter;
import com.pridano.edu.presenter.homework.HomeworkView;

import java.util.List;

public class FilterResultPresenter extends HomeworkPresenter {
  /**
   * Offset sent with the next request; 0 means the first page.
   */
  private long nextStart;
  private PageEntity.Page page;

  FilterResultPresenter(Context context, HomeworkView view) {
    super(context, view);
    nextStart = 0;
  }

  private boolean isListEmpty(List<?> list) {
    boolean listEmpty = null == list || list.isEmpty();

    return listEmpty;
  }

  private void resetStart() {
    nextStart = 0;
  }

  private boolean isFirstPage() {
    boolean firstPage = 0 == nextStart;

    return firstPage;
  }

  private void showLoadingIf(boolean loading) {
    if (loading) {
      this.showLoading();
    }
  }

  @Override
  protected void onDestroy() {
    ApiClient.with(context).clear(requestId);
  }

  @Override
  public void loadHomeworkDetails(boolean showDetails, long classID, long studentID, String[] subjectIDs,
                           final String homeworkType) {
    // Back to 0 so the response is handled as a first page.
    resetStart();

    loadPage(showDetails, classID, studentID, subjectIDs, homeworkType, true);
  }

  @Override
  public void loadHomeworks(boolean showDetails, long classID, long studentID, String[] subjectIDs,
                           final String homeworkType) {
    // nothing loaded yet or no more page
    if (null == page || page.isEnd()) {
      return;
    }

    // page is not cleared on reload, so the previous end flag still gates this call until a new
    // response arrives.
    loadPage(showDetails, classID, studentID, subjectIDs, homeworkType, false);
  }

  public void loadPage(boolean showDetails, long classID, long studentID, String[] subjectIDs,
                           final String homeworkType, boolean showLoading) {
    if (isDestroyed()) {
      return;
    }

    showLoadingIf(showLoading);
    ApiClient.with(context).getHomeworkPage(requestId, showDetails, classID, studentID, subjectIDs, homeworkType,
        nextStart, new PageResultCallback(this));
  }

  void handleResult(PageEntity<HomeworkDetails> pageEntity) {
    if (null == view) {
      return;
    }

    PageEntity.Page entityPage = pageEntity.page;
    // With no page info, the empty state is shown and page and nextStart keep their old values.
    if (null == entityPage) {
      // empty page
      view.showEmpty2();
      return;
    }

    // remember page info
    this.page = entityPage;

    List<HomeworkDetails> details = pageEntity.result;
    boolean emptyList = isListEmpty(details);

    // check if first page
    if (isFirstPage()) {
      if (!emptyList) {
        view.showHomeworks(details, entityPage.isEnd());
      } else {
        // empty
        view.showEmpty2();
      }
    } else {
      // Later pages reach the view even when their list is empty.
      view.showHomeworkDetails(details, entityPage.isEnd());
    }

    // remember start position
    nextStart = entityPage.nextStart();
  }
}
