/*
 * Abstract presenter tied to a TimelineView; subclasses load system warnings and timeline entries
 * for a Calendar date with a refresh flag. TimelineView's show methods also take a Calendar
 * alongside each list.
 */
package com.pridano.edu.presenter.homework;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

import java.util.Calendar;

/**
 * TimelinePresenter
 */
public abstract class TimelinePresenter extends BasePresenter<TimelineView> {

    public TimelinePresenter(Context context, TimelineView view) {
        super(context, view);
    }

    /**
     * 加载系统预警
     *
     * @param refresh 刷新数据
     */
    public abstract void loadWarnings(String requestId, Calendar date, boolean refresh);

    /**
     * 加载时间轴
     *
     * @param refresh 刷新数据
     */
    public abstract void loadTimeline(String accessToken, Calendar date, boolean refresh);
}
