/*
 * Loads a student's events one page at a time and sends each outcome to the list view. loadEvents
 * saves the student and event type and starts one API request: getEventList when a type is set,
 * getEventsPage when the type is -1. The reply comes back through RemoteLoadCallback or
 * PageLoadCallback into onPageLoaded, onLoadError or onRefreshDone. pageStart holds where the next
 * page starts, and its zero value marks a first-page load, which decides how results and errors
 * are shown.
 */
package com.pridano.edu.ui.psy.event;

import android.content.Context;
import android.edu.business.domain.psy.EventList;
import android.network.resty.domain.PageEntity;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.psy.EventListView;

import java.util.List;

/**
 * 事件列表展示层实现.
 */
public class EventListPresenter extends com.pridano.edu.presenter.psy.EventListPresenter {
    /**
     * This event type means no type is set; loadEvents then uses getEventsPage.
     */
    private final int INVALIDATE = -1;

    /**
     * Stays null until a page with page info is shown, and refreshEvents does nothing while it is
     * null.
     */
    private PageEntity.Page page;
    private long          pageStart;
    private int           eventType;
    private String        studentID;

    EventListPresenter(Context context, EventListView view) {
        super(context, view);

        this.pageStart = 0;
        this.eventType = -1;
    }

    private boolean isEmptyList(List<EventList> list) { return list == null || list.isEmpty(); }

    private void resetPaging() { this.pageStart = 0; }

    /**
     * 通过下一页的开始位置判断是否处于请求首页状态.
     *
     * @return 如果正在请求首页, 则返回 'true'.
     */
    private boolean isFirstPage() {
        // 如果请求下一页的开始页数为 0, 则说明为首页.
        return this.pageStart == 0L;
    }

    private void loadFromNetwork(boolean useBehavior, String studentID, final boolean isRefresh) {
        ApiClient.with(this.context).getEventList(this.requestId, this.pageStart, useBehavior, studentID, new RemoteLoadCallback(this, isRefresh));
    }

    private void loadFromCache(String studentID, boolean useBehavior, final boolean isRefresh) {
        ApiClient.with(this.context).getEventsPage(this.requestId, this.pageStart, useBehavior, studentID, new PageLoadCallback(this, isRefresh));
    }

    final void onRefreshDone(boolean isRefresh) {
        finishLoading(isRefresh);

        if(this.view != null) ((EventListView) this.view).showEmpty6();
    }

    /**
     * Requests the page at pageStart with the saved type and student, useBehavior false and
     * isRefresh false. Once page.isEnd() is true, further calls send nothing.
     */
    @Override public void refreshEvents(boolean useBehavior) {
        // 当 Entity.Page 未被初始化数据前, 刷新请求将被拒绝.
        // 当 Entity.Page 已到达末尾页面时, 刷新请求将被拒绝.
        if(this.page != null && !this.page.isEnd()) loadEvents(this.eventType, false, this.studentID, false);
    }

    /**
     * pageStart goes back to 0 before the load, so showPage treats the result as a first page.
     */
    @Override public void loadMoreEvents(String id, boolean useBehavior) {
        // 首次更新数据时, 页面数需要被重置为 0.
        resetPaging(); loadEvents(this.eventType, useBehavior, id, true);
    }

    @Override public void onDestroy() { ApiClient.with(this.context).clear(this.requestId); }

    @Override public void loadEvents(int eventType, boolean useBehavior, String studentID, boolean isRefresh) {
        if(isDestroyed()) return;

        this.studentID = studentID;
        this.eventType = eventType;

        startLoading(isRefresh);

        if (eventType != this.INVALIDATE) loadFromNetwork(useBehavior, studentID, isRefresh);
        else loadFromCache(studentID, useBehavior, isRefresh);
    }

    /**
     * Fire the result of loading events.
     * 
     * @param result The result of loading events.
     */
    void onPageLoaded(boolean isRefresh, PageEntity<EventList> result) {
        finishLoading(isRefresh);

        if (result == null || !result.isOK()) {
            if (this.view != null) ((EventListView) this.view).showWarning(getEntityMessage(result));
        } else {
            showPage(result);
        }
    }

    /**
     * Fire the internal error.
     * 
     * @param result The unknown exception.
     */
    void onLoadError(boolean isRefresh, Throwable result) {
        finishLoading(isRefresh);

        // When pageStart is still 0 the failure shows as a warning, and on a later page as an
        // error. pageStart is not moved, so the next request asks for the same page.
        if (isFirstPage()) view.showWarning(getErrorMessage(result));
        else               view.showError(getErrorMessage(result));
    }

    /**
     * 事件列表中展示加载的事件数据, 并根据加载请求执行不同的展示行为.
     * 
     * @param result 加载的结果.
     */
    private void showPage(PageEntity<EventList> result) {
        if(this.view == null) return;

        // Without page info the list shows as empty, and page and pageStart stay as they were.
        PageEntity.Page p = result.page; if(p == null) { ((EventListView) this.view).showEmpty6(); return; }

        this.page = p;

        List<EventList> list = result.result;
        // 首次加载页面, 并且未获取到相关数据时, 展示空数据.
        boolean empty = isEmptyList(list);

        // Example: after loadMoreEvents pageStart is 0, so a non-empty result goes to
        // showMoreEvents. If nextStart() then returns 20, the next refreshEvents result goes to
        // showEvents.
        if (isFirstPage()) {
            if (!empty) ((EventListView) this.view).showMoreEvents(list, p.isEnd());
            else        this.view.showEmpty6();
        } else {
            ((EventListView) this.view).showEvents(list, p.isEnd());
        }

        // Pointer to next page.
        this.pageStart = p.nextStart();
    }
}
