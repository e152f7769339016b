/*
 * Presenter that loads a student's news a page at a time and passes each page to a NewsView.
 * nextStart is the paging cursor, and page is the last page descriptor received. loadNews sends a
 * request with the current cursor, and PsyCollectionPageCallback hands a successful reply to
 * showPage. showPage then replaces or appends rows, depending on whether the cursor was zero, and
 * advances the cursor. refreshNews continues from the cursor, while loadMoreNews resets it and
 * starts again from the first page.
 */
package com.pridano.edu.ui.psy.collection;

import app.client.api.ApiClient;

import android.content.Context;
import android.edu.business.domain.psy.News;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.psy.NewsPresenter;
import com.pridano.edu.presenter.psy.NewsView;

import java.util.List;

public class PsyCollectionInfoPresenter extends NewsPresenter {

  /**
   * Null until a reply with page info arrives. refreshNews relies on it to tell whether another
   * page exists.
   */
  private PageEntity.Page page;
  private long nextStart = 0; // 下页 start

  PsyCollectionInfoPresenter(Context context, NewsView view) {
    super(context, view);
  }

  private boolean isEmptyList(List<News> list) {
    return list == null || list.isEmpty();
  }

  private void resetNextStart() {
    this.nextStart = 0;
  }

  /**
   * Zero means the next reply replaces the list instead of appending to it. The paging callback
   * also uses this check to choose between a warning and a footer error.
   */
  final boolean isFirstPage() {
    return nextStart == 0;
  }

  @Override
  public void refreshNews(boolean refresh, String studentID) {
    // Does nothing before any page has arrived or after the last one. The refresh argument is
    // ignored, and the request is made without notify.
    if (page != null && !page.isEnd()) {
      loadNews(false, false, studentID);
    }
  }

  @Override
  public void loadMoreNews(boolean refresh, String studentID) {
    // Resetting the cursor first makes showPage treat the reply as the first page.
    resetNextStart();
    loadNews(refresh, true, studentID);
  }

  @Override
  public void onDestroy() {
    ApiClient.with(context).clear(requestId);
  }

  @Override
  public void loadNews(boolean refresh, boolean notify, String studentID) {
    // A destroyed presenter neither starts loading nor sends a request.
    if (isDestroyed()) {
      return;
    }
    startLoading(notify);
    // onDestroy cancels the request through requestId. notify is passed to the callback so that
    // finishLoading mirrors startLoading.
    ApiClient.with(context).getNewsPage(requestId, nextStart, studentID, refresh, new PsyCollectionPageCallback(this, notify));
  }

  void showPage(PageEntity<News> pageEntity) {
    if (view == null) {
      return;
    }
    PageEntity.Page page = pageEntity.page;
    // A reply without page info shows the empty state and leaves page and nextStart unchanged.
    if (page == null) {
      view.showEmpty7();
      return;
    }
    this.page = page;
    List<News> list = pageEntity.result;
    boolean empty = isEmptyList(list);
    // This is checked before the cursor advances. For example, cursor 0 with rows shows them,
    // cursor 0 with no rows shows the empty view, and cursor 20 appends even an empty list.
    if (isFirstPage()) {
      if (!empty) {
        ((NewsView) view).showNews(list, page.isEnd());
      } else {
        view.showEmpty7();
      }
    } else {
      ((NewsView) view).showMoreNews(list, page.isEnd());
    }
    // The cursor advances last. If nextStart() returns 0, the following reply is treated as a
    // first page again.
    this.nextStart = page.nextStart();
  }
}
