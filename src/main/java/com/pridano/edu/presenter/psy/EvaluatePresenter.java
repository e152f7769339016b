/*
 * Abstract presenter tied to an EvaluateView; subclasses load evaluations for an rpsyId using
 * refresh and load-more flags, and report update and deletion outcomes. Both reporting methods
 * take a boolean flag and a message.
 */
package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class EvaluatePresenter extends BasePresenter<EvaluateView> {
    public EvaluatePresenter(Context context, EvaluateView view) {
        super(context, view);
    }

    /**
     * 获得评价列表
     *
     * @param refresh     刷新数据
     * @param loadMore    加载更多
     * @param rpsyId      学生ID
     */
    public abstract void loadEvaluates(boolean refresh, boolean loadMore, String rpsyId);

    /**
     * 更新评价结果
     */
    public abstract void notifyEvaluateResult(boolean enabled, String message);

    /**
     * 删除评价
     */
    public abstract void deleteEvaluate(boolean enabled, String message);
}
