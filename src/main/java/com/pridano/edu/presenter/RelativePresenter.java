package com.pridano.edu.presenter;

import android.content.Context;

public abstract class RelativePresenter extends BasePresenter<RelativeView> {

  public RelativePresenter(Context context, RelativeView view) {
    super(context, view);
  }

  /**
   * Takes a count with the student id. Edit mode and visibility are set through separate calls.
   */
  public abstract void loadRelatives(boolean asideWaitTime, String studentId, int count);

  public abstract void setDeleteVisible(boolean editor);

  public abstract void setEditMode(boolean show, boolean hideAdd);

  public abstract void setAddVisible(boolean add);
}
