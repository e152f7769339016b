package com.pridano.edu.presenter.psy;

import android.edu.business.domain.psy.News;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * showNews receives the first page and showMoreNews later ones, each with hasMore, and showEmpty7
 * is used when empty.
 */
public interface NewsView extends BaseView {
    /**
     * 显示最新动态
     *
     * @param entity 业务实体
     */
    void showNews(List<News> entity, boolean hasMore);

    /**
     * 显示更多动态
     *
     * @param result 业务实体
     */
    void showMoreNews(List<News> result, boolean hasMore);

    /**
     * 显示空动态
     */
    void showEmpty7();

    /**
     * 显示警告
     *
     * @param message 异常信息
     */
    void showWarning(String message);

    /**
     * 显示错误
     *
     * @param message 异常信息
     */
    void showError(String message);
}
