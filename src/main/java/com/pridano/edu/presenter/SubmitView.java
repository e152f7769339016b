/*
 * Refreshable view receiving submit success with a url, or an error hint.
 */
package com.pridano.edu.presenter;

public interface SubmitView extends RefreshableView {

  void showSubmitSuccess(String url);

  void showSubmitError(String hint);
}
