/*
 * Abstract base that ties a presenter to an ImageView2; ImageUploadPresenter extends it.
 */
package com.pridano.edu.presenter.image;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

/**
 * ImageBasePresenter
 */
public abstract class ImageBasePresenter extends BasePresenter<ImageView2> {

    public ImageBasePresenter(Context context, ImageView2 view) {
        super(context, view);
    }
}
