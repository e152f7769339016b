package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class EventListPresenter extends BasePresenter<EventListView> {
    /**
     * loadEvents takes both a type and a student id. refreshEvents takes neither, and
     * loadMoreEvents takes only the student id.
     */
    public EventListPresenter(Context context, EventListView view) {
        super(context, view);
    }

    /**
     * 获得成长事件
     *
     * @param type     类型
     * @param refresh  刷新注册信息
     * @param loadMore 加载更多
     */
    public abstract void loadEvents(int type, boolean refresh, String studentId, boolean loadMore);

    /**
     * 刷新成长事件
     *
     * @param showLoading 显示进度条
     */
    public abstract void refreshEvents(boolean showLoading);

    /**
     * 获得更多成长事件
     *
     * @param studentId   学生ID
     * @param showLoading 显示进度条
     */
    public abstract void loadMoreEvents(String studentId, boolean showLoading);
}
