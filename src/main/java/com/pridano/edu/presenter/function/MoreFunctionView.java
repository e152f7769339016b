package com.pridano.edu.presenter.function;

import android.edu.business.domain.MoreFunction;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * Shows the function list, or an error message as text.
 */
public interface MoreFunctionView extends BaseView {
    /**
     * 功能列表
     *
     * @param result 业务实体
     */
    void showFunctions(List<MoreFunction> result);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
