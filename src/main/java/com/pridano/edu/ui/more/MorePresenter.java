/*
 * Presenter that fetches the more-function list through the API client under its requestId. The
 * results come back through MoreFunctionsCallback, and onDestroy clears any call still pending for
 * that id.
 */
package com.pridano.edu.ui.more;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.function.MoreFunctionPresenter;
import com.pridano.edu.presenter.function.MoreFunctionView;

public class MorePresenter extends MoreFunctionPresenter {

  MorePresenter(Context context, MoreFunctionView view) {
    super(context, view);
  }

  @Override
  protected void onDestroy() {
    ApiClient.with(context).clear(requestId);
  }

  @Override
  public void notifyFunctionResult(boolean forceRefresh, String extra) {
    // After destroy, no loading indicator is shown and no request is sent.
    if(isDestroyed()) return;
    showLoading();
    ApiClient.with(context).getMoreFunctions(requestId, forceRefresh, extra, new MoreFunctionsCallback(this));
  }
}
