package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class ArchivePresenter extends BasePresenter<ArchiveView> {
    /**
     * loadArchives takes the student id and paging flags, while refreshArchives takes only a
     * loading flag and loadArchiveReport a report id.
     */
    public ArchivePresenter(Context context, ArchiveView view) {
        super(context, view);
    }

    /**
     * 获得档案
     *
     * @param refresh  刷新注册信息
     * @param loadMore 加载更多
     */
    public abstract void loadArchives(boolean refresh, String studentId, boolean loadMore);

    /**
     * 获得更多档案
     *
     * @param showLoading 显示进度条
     */
    public abstract void refreshArchives(boolean showLoading);

    /**
     * 获得更多档案
     *
     * @param reportId 椎体报告ID
     * @param showLoading 显示进度条
     */
    public abstract void loadArchiveReport(String reportId, boolean showLoading);
}
