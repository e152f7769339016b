/*
 * Presenter contract that loads a student's school id card, optionally with loading shown.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class SchoolIdPresenter extends BasePresenter<SchoolIdView> {

  public SchoolIdPresenter(Context context, SchoolIdView view) {
    super(context, view);
  }

  /**
   * 加载校园卡数据.
   */
  public abstract void loadSchoolIdCard(String studentId, boolean showLoading);
}
