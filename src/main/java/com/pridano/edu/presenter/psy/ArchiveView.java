package com.pridano.edu.presenter.psy;

import android.edu.business.domain.psy.ArchiveReport;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * The first page and later pages go to separate callbacks, each with a hasMore flag, and
 * showEmpty4 handles an empty archive.
 */
public interface ArchiveView extends BaseView {
    /**
     * 显示档案
     *
     * @param entity 业务实体
     */
    void showArchives(List<ArchiveReport> entity, boolean hasMore);

    /**
     * 显示更多档案
     *
     * @param result 业务实体
     */
    void showMoreArchives(List<ArchiveReport> result, boolean hasMore);

    /**
     * 显示空档案
     */
    void showEmpty4();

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
