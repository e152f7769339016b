/*
 * Uploads one image file through ApiClient and drives ImageView2's loading indicator around the
 * call. uploadImage shows progress, then starts the request under the presenter's requestId with
 * an ImageUploadCallback, which hides progress and shows either the image or an error. onDestroy
 * clears requests under that requestId.
 */
package com.pridano.edu.presenter.image;

import android.content.Context;
import android.net.Uri;

import app.client.api.ApiClient;

import java.io.File;

/**
 * ImageUploadPresenter
 */
public class ImageUploadPresenter extends ImageBasePresenter {

    public ImageUploadPresenter(Context context, ImageView2 view) {
        super(context, view);
    }

    /**
     * 显示进度
     */
    private void showProgress() {
        if(view!=null) {
            view.showLoading();
        }
    }

    /**
     * 隐藏进度
     */
    final void hideProgress() {
        // Package-private so that ImageUploadCallback, in the same package, can call it.
        if(view!=null) {
            view.hideLoading2();
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    /**
     * 上传图片
     *
     * @param accessToken 登录凭证
     * @param image 图片文件
     * @param uri   图片Uri
     */
    public void uploadImage(String accessToken, File image, Uri uri) {
        // Returning here, before showProgress, leaves no loading state that no callback would ever
        // hide.
        if(isDestroyed()) {
            return;
        }

        // 显示进度
        showProgress();

        // 调用API
        ApiClient
                .with(context)
                .uploadImage(requestId,
                        accessToken, image, uri,
                        new ImageUploadCallback(this));
    }
}
