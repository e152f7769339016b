/*
 * Abstract presenter tied to a HomeworkDetailView; subclasses implement notifyHomeworkResult,
 * which reports a homework feedback update through a success flag and a result message.
 */
package com.pridano.edu.presenter.homework;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class HomeworkDetailPresenter extends BasePresenter<HomeworkDetailView> {
    public HomeworkDetailPresenter(Context context, HomeworkDetailView view) {
        super(context, view);
    }
    /**
     * 更新作业回馈
     *
     * @param enabled 操作成功
     * @param message 结果提示消息
     */
    public abstract void notifyHomeworkResult(boolean enabled, String message);

}
