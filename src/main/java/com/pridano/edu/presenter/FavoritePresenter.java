/*
 * Presenter contract that loads the favorites list, optionally with loading shown, for
 * FavoriteView.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class FavoritePresenter extends BasePresenter<FavoriteView> {

  public FavoritePresenter(Context context, FavoriteView view) {
    super(context, view);
  }

  abstract public void loadFavorites(boolean showLoading);
}
