package com.pridano.edu.presenter.psy;

import android.edu.business.domain.counseling.Evaluate;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * The first and later pages arrive through separate callbacks with a hasMore flag, and showEmpty5
 * covers the empty list.
 */
public interface EvaluateView extends BaseView {

    /**
     * 显示评价列表
     *
     * @param result 业务实体
     */
    void showEvaluates(List<Evaluate> result, boolean hasMore);

    /**
     * 显示更多评价
     *
     * @param result 业务实体
     */
    void showMoreEvaluates(List<Evaluate> result, boolean hasMore);

    /**
     * 显示空评价
     */
    void showEmpty5();

    /**
     * 显示警告
     *
     * @param message 错误信息
     */
    void showWarning(String message);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
