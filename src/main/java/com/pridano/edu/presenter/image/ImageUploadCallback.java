/*
 * Receives the result of an image upload started by ImageUploadPresenter and turns each outcome
 * into calls on the presenter's ImageView2. Every path first hides the progress the presenter
 * showed, then checks for a null view before any view call. An OK result shows the uploaded image;
 * any other result, and any thrown error, shows an error message built by the presenter.
 */
package com.pridano.edu.presenter.image;

import app.net.client.ApiClient;

import android.edu.business.domain.Image;
import android.network.resty.domain.ResultEntity;

import java.util.Date;

/**
 * ImageUploadCallback
 */
class ImageUploadCallback extends ApiClient.AuthCallback<ResultEntity<Image>> {

    /**
     * Used to reach the view, hideProgress and the presenter's message helpers.
     */
    final ImageUploadPresenter presenter;

    ImageUploadCallback(ImageUploadPresenter presenter) {
        super();

        this.presenter = presenter;
    }

    /**
     * 请求错误
     *
     * @param throwable 异常信息
     */
    @Override
    public void onError(Throwable throwable) {
        presenter.hideProgress();
        if(presenter.view!=null) {
            presenter.view.showError(presenter.getErrorMessage(throwable));
        }
    }

    /**
     * 请求成功
     *
     * @param start  开始时间
     * @param end    结束时间
     * @param result 结果对象
     */
    @Override
    public void onSuccess(Date start, Date end, ResultEntity<Image> result) {
        presenter.hideProgress();
        // A null result also takes the else branch, which passes it on to getEntityMessage.
        if(result!=null && result.isOK()) {
            if(presenter.view!=null) {
                presenter.view.showImage(result.result);
            }
        } else {
            if(presenter.view!=null) {
                presenter.view.showError(presenter.getEntityMessage(result));
            }
        }
    }

    /**
     * 未授权
     *
     * @param start  开始时间
     * @param end    结束时间
     */
    @Override
    public void onUnauthorized(Date start, Date end) {
        // An unauthorized response shows the view's empty state rather than an error message.
        presenter.hideProgress();
        if(presenter.view!=null) {
            presenter.view.showEmpty();
        }
    }
}
