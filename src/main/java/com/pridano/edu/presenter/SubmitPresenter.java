/*
 * Presenter contract that submits info for a student with a type, product code and url, optionally
 * showing loading.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class SubmitPresenter extends BasePresenter<SubmitView> {

  public SubmitPresenter(Context context, SubmitView view) {
    super(context, view);
  }

  /**
   * 提交信息.
   */
  abstract public void submitInfo(
      String studentId,
      int type,
      String productCode,
      String url,
      boolean showLoading
  );
}
