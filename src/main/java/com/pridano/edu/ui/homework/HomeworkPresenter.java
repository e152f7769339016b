/*
 * Issues the homework screen's two requests through ApiClient: a month of warnings and a day of
 * homework. Each request is tagged with the presenter's requestId and answered by a callback that
 * reports to the view. Both methods return early once the presenter is destroyed, and onDestroy
 * clears requests by that same id.
 */
package com.pridano.edu.ui.homework;

import android.content.Context;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.homework.TimelinePresenter;
import com.pridano.edu.presenter.homework.TimelineView;

import java.util.Calendar;

class HomeworkPresenter extends TimelinePresenter {

    public HomeworkPresenter(Context context, TimelineView view) {
        super(context, view);
    }

    @Override
    protected void onDestroy() {
        // 清除请求
        ApiClient.with(context).clear(requestId);
    }

    /**
     * Only the year and the month of calendar are sent. Calendar.MONTH is 0-based, so a MONTH of 2
     * goes out as "3". The calendar object itself goes to the callback and is passed back to the
     * view.
     */
    @Override
    public void loadWarnings(String studentID, Calendar calendar, boolean fromCache) {
        // 如果已经被销毁
        if (isDestroyed()) {
            return;
        }
        // 加载某月的作业预警列表
        ApiClient.with(context).getTimelineWarningList(requestId, fromCache,
                String.valueOf(calendar.get(Calendar.YEAR)),
                String.valueOf(calendar.get(Calendar.MONTH) + 1),
                studentID,
                new TimelineWarningCallback(this, calendar));
    }

    @Override
    public void loadTimeline(String studentID, Calendar calendar, boolean fromCache) {
        // 如果已经被销毁
        if (isDestroyed()) {
            return;
        }
        // 加载某日的作业列表
        ApiClient.with(context).getHomeworkList(requestId, fromCache,
                String.valueOf(calendar.get(Calendar.YEAR)),
                String.valueOf(calendar.get(Calendar.MONTH) + 1),
                String.valueOf(calendar.get(Calendar.DATE)),
                studentID,
                new HomeworkDetailsCallback(this, calendar));
    }
}
