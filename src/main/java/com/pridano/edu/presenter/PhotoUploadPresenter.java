/*
 * Presenter contract that uploads images picked as LocalMedia entries for a student, reporting
 * success or error to PhotoUploadView.
 */
package com.pridano.edu.presenter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public abstract class PhotoUploadPresenter extends BasePresenter<PhotoUploadView> {

  public PhotoUploadPresenter(Context context, PhotoUploadView view) {
    super(context, view);
  }

  /**
   * 上传图片.
   */
  public abstract void uploadPhotos(String studentId, List<LocalMedia> images);
}
