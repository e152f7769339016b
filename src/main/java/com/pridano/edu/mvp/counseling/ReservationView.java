package com.pridano.edu.mvp.counseling;

import android.edu.business.domain.counseling.ReferConfig;
import android.edu.business.domain.counseling.ReservationList;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * ReservationView
 */
public interface ReservationView extends BaseView {
    /**
     * 显示预约列表
     */
    void showReservations(PageEntity.Page page, List<ReservationList> result);

    /**
     * 显示转介申请提示信息
     *
     * @param entity 提示信息实体
     */
    void showNotice(String entity);

    /**
     * 显示转介申请限制信息
     *
     * @param entity 证明实体
     */
    void showWarning(String entity);

    /**
     * 申请转介
     *
     * @param entity 转介信息实体
     */
    void showReferConfig(ReferConfig entity);
}
