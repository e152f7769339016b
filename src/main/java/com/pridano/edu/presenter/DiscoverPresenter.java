/*
 * Presenter contract for the discover screen; its one operation sets the refreshing state.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class DiscoverPresenter extends BasePresenter<DiscoverView> {

  public DiscoverPresenter(Context context, DiscoverView view) {
    super(context, view);
  }

  public abstract void setRefreshing(boolean showLoading);
}
