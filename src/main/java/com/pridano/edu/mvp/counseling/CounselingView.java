package com.pridano.edu.mvp.counseling;

import android.edu.business.domain.counseling.Counseling;

import com.pridano.edu.presenter.BaseView;

/**
 * CounselingView
 */
public interface CounselingView extends BaseView {
    /**
     * 显示咨询室信息
     */
    void showCounseling(Counseling entity);

    /**
     * 显示操作结果
     */
    void showMessage(String code);

}
