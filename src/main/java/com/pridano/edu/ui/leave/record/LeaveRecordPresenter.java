/*
 * Loads a student's leave records page by page from the API and reports them to a LeaveView.
 * nextStartCursor starts at zero and is moved to each page's nextStart(), so zero marks the first
 * page. On the first page, a non-empty result goes to showLeaveRecords and an empty one to
 * showNoRecords; later pages go to showMoreLeaveRecords. RecordPageCallback receives each response
 * and calls handlePage on success.
 */
package com.pridano.edu.ui.leave.record;

import app.client.api.ApiClient;

import android.content.Context;
import android.edu.business.domain.leave.LeaveRecord;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.LeavePresenter;
import com.pridano.edu.presenter.LeaveView;

import java.util.List;

/**
 * Leave Record DataSource
 */
public class LeaveRecordPresenter extends LeavePresenter {

    public LeaveRecordPresenter(Context c, LeaveView l) {
        super(c, l);
    }

    @Override
    public void loadLeaveDetail(String studentID) {
        // Fetches the next page only after a page has arrived and that page is not the last.
        // Before the first response page is null, so this call does nothing.
        if (page != null && !page.isEnd()) {
            loadLeaveRecords(studentID, false, false);
        }
    }

    @Override
    public void loadLeaveRecords(String studentID, boolean refresh, boolean loading) {
        if (isDestroyed()) {
            return;
        }
        reloadIfNeeded(loading);
        // The request is tagged with requestId so that onDestroy can clear it.
        ApiClient.with(context).getLeaveRecords(
            requestId, studentID, nextStartCursor, refresh, new RecordPageCallback(this));
    }

    @Override
    public void submitLeave(String studentID, boolean refresh) {
        // Resetting the cursor to zero makes the next response count as the first page, so the
        // list is replaced rather than added to.
        resetCursor();
        loadLeaveRecords(studentID, false, true);
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    private boolean isEmptyList(List<LeaveRecord> result) {
        return result == null || result.isEmpty();
    }

    final boolean isFirstPage() {
        return nextStartCursor == 0;
    }

    private void reloadIfNeeded(boolean loading) {
        // 显示进度条
        if (loading) {
            showLoading();
        }
    }

    void handlePage(PageEntity<LeaveRecord> entity) {
        if (view == null) {
            return;
        }
        PageEntity.Page p = entity.page;
        // A response without page info shows the empty state and leaves both page and cursor
        // unchanged.
        if (null == p) {
            ((LeaveView) view).showNoRecords();
            return;
        }
        page = p;
        List<LeaveRecord> data = entity.result;
        boolean empty = isEmptyList(data);
        if (isFirstPage()) {
            if (!empty) {
                ((LeaveView) this.view).showLeaveRecords(data, p.isEnd());
            } else {
                this.view.showNoRecords();
            }
        } else {
            ((LeaveView) this.view).showMoreLeaveRecords(data, p.isEnd());
        }
        // The cursor moves only after the view is updated, so the isFirstPage check above still
        // sees the request's own cursor. For example, the first answer is handled at cursor 0, and
        // the cursor then becomes nextStart().
        nextStartCursor = p.nextStart();
    }

    private void resetCursor() {
        nextStartCursor = 0;
    }

    private PageEntity.Page page;

    private long nextStartCursor = 0;
}
