package com.pridano.edu.presenter.image;

import android.edu.business.domain.Image;

import com.pridano.edu.presenter.BaseView;

/**
 * ImageView2
 */
public interface ImageView2 extends BaseView {

    /**
     * 显示上传图片
     *
     * @param entity 业务实体
     */
    void showImage(Image entity);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * 显示上传进度
     */
    void showLoading();

    /**
     * 隐藏上传进度
     */
    void hideLoading2();
}
