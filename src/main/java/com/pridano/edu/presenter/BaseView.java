/*
 * Adds loading, hide-loading and empty-state callbacks to the base mvp view; presenters call them.
 */
package com.pridano.edu.presenter;

public interface BaseView extends app.ui.mvp.BaseView {

  public void showLoading();

  public void hideLoading();

  public void showEmpty();
}
