/*
 * Abstract presenter tied to a CounselingView; subclasses implement notifyResult, which takes a
 * success flag and a message string to report an update's outcome.
 */
package com.pridano.edu.mvp.counseling;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

/**
 * CounselingPresenter
 */
public abstract class CounselingPresenter extends BasePresenter<CounselingView> {

    public CounselingPresenter(Context context, CounselingView view) {
        super(context, view);
    }

    /**
     * 更新数据
     *
     * @param enabled 更新操作成功
     * @param message 结果提示消息
     */
    public abstract void notifyResult(boolean enabled, String message);
}
