/*
 * Abstract presenter tied to a ReportDetailView; subclasses load one report's detail by its ID
 * string.
 */
package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class ReportDetailPresenter extends BasePresenter<ReportDetailView> {

    public ReportDetailPresenter(Context context, ReportDetailView view) {
        super(context, view);
    }

    /**
     * 获得报告详情
     *
     * @param id   报告ID
     */
    public abstract void loadReportDetail(String id);
}
