/*
 * Presenter contract that checks the app version, with flags for showing loading and for prompting
 * an update.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class VersionPresenter extends BasePresenter<VersionView> {

  public VersionPresenter(Context context, VersionView view) {
    super(context, view);
  }

  /**
   * 检查版本.
   */
  public abstract void checkVersion(boolean showLoading, boolean tipUpdate);
}
