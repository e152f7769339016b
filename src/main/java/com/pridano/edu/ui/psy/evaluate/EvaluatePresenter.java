/*
 * Pages the evaluation list by a start offset. loadEvaluates sends nextStart with the request,
 * EvaluateLoadCallback passes an OK PageEntity to handlePage, and handlePage renders it and stores
 * the next offset. nextStart is 0 before the first page and after resetPaging, which makes the
 * next response replace the list. The stored page decides whether notifyEvaluateResult may fetch
 * more.
 */
package com.pridano.edu.ui.psy.evaluate;

import app.client.api.ApiClient;

import android.content.Context;
import android.edu.business.domain.counseling.Evaluate;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.psy.EvaluateView;

import java.util.List;

/**
 * 评测库界面加载
 */
public class EvaluatePresenter extends com.pridano.edu.presenter.psy.EvaluatePresenter
{
    /**
     * Last page descriptor received; it stays null until a response carries paging info.
     */
    private PageEntity.Page page;
    private long nextStart = 0;  // 下次分页的起始位置

    EvaluatePresenter(Context context, EvaluateView view) {
        super(context, view);
    }

    /**
     * 列表是否为空
     */
    private boolean isEmptyList(List<Evaluate> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 重置分页
     */
    private void resetPaging() {
        this.nextStart = 0;
    }

    /**
     * 是否加载第一页
     */
    final boolean isFirstPage() {
        // True before any page has been handled and again after resetPaging; error handling and
        // handlePage both use it to choose between replacing and appending.
        return nextStart == 0;
    }

    @Override
    public void notifyEvaluateResult(boolean isNext, String studentId) {
        // Requests nothing before the first page arrives or once the last page was reached, so
        // repeated scroll or footer triggers stop at the end.
        if (this.page != null && !this.page.isEnd()) {
            this.loadEvaluates(false, false,studentId);
        }
    }

    @Override
    public void deleteEvaluate(boolean refresh, String studentId) {
        // Resetting first makes the request start at offset 0 and makes its response replace the
        // list instead of appending to it.
        resetPaging();
        loadEvaluates(refresh, true,studentId);
    }

    @Override
    protected void onDestroy() {
        // Clears the requests registered under this presenter's requestId.
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadEvaluates(boolean isFirstPage, boolean refresh, String studentId) {
        // No request is started once the presenter is destroyed.
        if (isDestroyed()) return;
        startLoading(refresh);
        // The callback receives the refresh flag as its loadMore argument, so finishLoading later
        // gets the same value startLoading got here.
        ApiClient.with(context).getEvaluates(requestId, isFirstPage, studentId , this.nextStart,
                new EvaluateLoadCallback(this, refresh));
    }

    /**
     * 处理评测库的返回结果
     */
    void handlePage(PageEntity<Evaluate> entity)
    {
        // If the view is gone by the time the response arrives, neither the list nor the paging
        // state changes.
        if (this.view == null) return;

        PageEntity.Page page = entity.page;
        // A response without paging info shows the empty view and leaves page and nextStart as
        // they were.
        if (page == null) {
            ((EvaluateView) this.view).showEmpty5();  // 无分页信息时显示空视图
            return;
        }
        this.page = page;

        // 评测库内容
        List<Evaluate> save = entity.result;
        // Example: with nextStart 0, a page of 10 items goes to showEvaluates and an empty page to
        // showEmpty5; nextStart then takes page.nextStart(), say 10, so the next response goes to
        // showMoreEvaluates even if it is empty.
        final boolean isEmptyList = isEmptyList(save);

        // 首次加载
        if (isFirstPage()) {
            // 处理空消息
            if (!isEmptyList) {
                ((EvaluateView) this.view).showEvaluates(save, page.isEnd());  // 首次加载的消息
            } else {
                ((EvaluateView) this.view).showEmpty5();  // 空的消息列表
            }
        }
        else {
            ((EvaluateView) this.view).showMoreEvaluates(save, page.isEnd());  // 追加下一页
        }

        // 设置下次请求的起始位置
        this.nextStart = page.nextStart();
    }
}
