/*
 * Presenter base for the student card view; declares no operations of its own.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class StudentCardPresenter extends BasePresenter<StudentCardView> {

  public StudentCardPresenter(Context context, StudentCardView view) {
    super(context, view);
  }
}
