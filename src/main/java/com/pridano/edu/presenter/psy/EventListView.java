package com.pridano.edu.presenter.psy;

import android.edu.business.domain.psy.EventList;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * The first and later pages use separate callbacks, each with hasMore, and showEmpty6 is an empty
 * state apart from warnings and errors.
 */
public interface EventListView extends BaseView {
    /**
     * 显示成长事件
     *
     * @param result 业务实体
     */
    void showEvents(List<EventList> result, boolean hasMore);

    /**
     * 显示更多成长事件
     *
     * @param result 业务实体
     */
    void showMoreEvents(List<EventList> result, boolean hasMore);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * 显示警告
     *
     * @param message 错误信息
     */
    void showWarning(String message);

    /**
     * 显示空成长事件
     */
    void showEmpty6();

}
