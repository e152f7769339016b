package com.pridano.edu.presenter.homework;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class HomeworkPresenter extends BasePresenter<HomeworkView> {
    /**
     * Both loaders share one signature: a loadMore flag, a paging window given as min index and
     * max size, category filters and a student id.
     */
    public HomeworkPresenter(Context context, HomeworkView view) {
        super(context, view);
    }

    /**
     * 获得作业列表
     *
     * @param min         分页下标
     * @param max         分页大小
     * @param cats        类型
     * @param studentId   学生ID
     */
    public abstract void loadHomeworks(boolean loadMore, long min, long max, String[] cats, String studentId);


    /**
     * 获得更多作业
     *
     * @param min         分页下标
     * @param max         分页大小
     * @param cats        类型
     * @param studentId   学生ID
     */
    public abstract void loadHomeworkDetails(boolean loadMore, long min, long max, String[] cats, String studentId);

}
