/*
 * Abstract presenter tied to a MoreFunctionView; subclasses report a function-list update through
 * a success flag and a message.
 */
package com.pridano.edu.presenter.function;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class MoreFunctionPresenter extends BasePresenter<MoreFunctionView> {
    public MoreFunctionPresenter(Context context, MoreFunctionView view) {
        super(context, view);
    }

    /**
     * 更新功能列表结果
     */
    public abstract void notifyFunctionResult(boolean enabled, String message);
}
