/*
 * Callbacks that a refer-apply screen implements so its presenter can push refer settings, toast
 * text, error text and a ReferApply entry to it.
 */
package com.pridano.edu.mvp.counseling;

import android.edu.business.domain.counseling.ReferApply;
import android.edu.business.domain.counseling.ReferCofing;

import com.pridano.edu.presenter.BaseView;

/**
 * ReferApplyView
 */
public interface ReferApplyView extends BaseView {
    /**
     * 显示转介配置
     */
    void showReferSettings(ReferCofing referCofing);

    /**
     * 显示转介申请提示信息
     *
     * @param entity 提示信息实体
     */
    void showToast(String entity);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * Hands the view a ReferApply entry to render.
     */
    void showReferApply(ReferApply entry);
}
