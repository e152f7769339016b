/*
 * Presenter contract for advertisements; subclasses load them and report through AdvView.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class AdvPresenter extends BasePresenter<AdvView> {

  public AdvPresenter(Context context, AdvView view) {
    super(context, view);
  }

  /**
   * 加载广告数据.
   */
  public abstract void loadAdvertisements();
}
