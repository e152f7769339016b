package com.pridano.edu.presenter;

import android.content.Context;

public abstract class RelativePresenter extends BasePresenter<RelativeView> {

  public RelativePresenter(Context context, RelativeView view) {
    super(context, view);
  }

  /**
   * Sends the review of one relative; the list position comes back with the result.
   */
  public abstract void reviewRelative(boolean accepted, String relativeId, int position);

  public abstract void reloadRelatives(boolean useCache);

  public abstract void loadRelativesPage(boolean useCache, boolean showLoading);

  public abstract void loadNextPage(boolean useCache);
}
