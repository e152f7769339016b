package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class NewsPresenter extends BasePresenter<NewsView> {
    /**
     * Every operation takes the student id, but the order differs: loadNews puts it last after two
     * flags, and the others put it after showLoading.
     */
    public NewsPresenter(Context context, NewsView view) {
        super(context, view);
    }

    /**
     * 获得最新动态
     *
     * @param refresh     刷新数据
     * @param showLoading 显示进度条
     * @param studentId   学生ID
     */
    public abstract void loadNews(boolean refresh, boolean showLoading, String studentId);

    /**
     * 刷新
     *
     * @param studentId   学生ID
     * @param showLoading 显示进度条
     */
    public abstract void refreshNews(boolean showLoading, String studentId);

    /**
     * 加载更多
     *
     * @param showLoading 显示进度条
     * @param studentId   学生ID
     */
    public abstract void loadMoreNews(boolean showLoading, String studentId);
}
