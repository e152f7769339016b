package com.pridano.edu.presenter;

import mvp.core.contract.PresentableView;

/**
 * Every view supports showing and hiding loading plus an empty state.
 */
public interface BaseView extends PresentableView {

  public void showLoading();

  public void hideLoading();

  public void showEmpty();
}
