/*
 * Adds refresh start and end callbacks to the base view.
 */
package com.pridano.edu.presenter;

public interface RefreshableView extends BaseView {

  void onRefreshStart();

  void onRefreshEnd();
}
