/*
 * Base for presenters that hold a context and a view, turn failures into user-facing text, and
 * forward loading state to the view. Error strings are read from resources once in the
 * constructor, so a null context fails there. destroy runs onDestroy once and drops both
 * references, after which the loading helpers do nothing because they check the view for null.
 */
package com.pridano.edu.presenter;

import android.content.Context;
import android.network.resty.domain.Entity;
import android.text.TextUtils;

import com.pridano.edu.R;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import mvp.core.contract.Destroyable;
import retrofit2.Response;
import retrofit2.HttpException;
import web.body.ResponseBodies;
import app.net.client.HttpStatus;

/**
 * Presenter基类.
 */
public abstract class BasePresenter<V extends BaseView> implements Destroyable {

  // 请求ID.
  protected final String requestId = UUID.randomUUID().toString();

  public Context context;

  public V view;

  private final String internalErrorMsg;

  private final String badRequestMsg;

  private final String unknownErrorMsg;

  /**
   * Guards destroy so its body runs once even if called twice or from two threads.
   */
  private final AtomicBoolean destroyed = new AtomicBoolean(false);



  public BasePresenter(Context context, V view) {
    this.context = context;
    this.view = view;

    internalErrorMsg = context.getResources().getString(R.string.system_internal_error);
    badRequestMsg = context.getResources().getString(R.string.system_internal_error);
    unknownErrorMsg = context.getResources().getString(R.string.system_internal_error);
  }

  public final String getEntityMessage(Entity entity) {
    // The OK check comes first, so an entity's own msg is used only when it is not OK; a null
    // entity, or one with an empty msg, gives internalErrorMsg.
    if (entity != null && entity.isOK()) {
      Throwable e = new HttpException(Response.error(
          HttpStatus.INTERNAL_SERVER_ERROR.code(),
          ResponseBodies.ERROR_BODY
      ));
      return getErrorMessage(e);
    } else if (entity != null && !TextUtils.isEmpty(entity.msg)) {
      return entity.msg;
    } else {
      return internalErrorMsg;
    }
  }

  /**
   * Only HttpException codes of 400 or above pick a fallback, and a non-empty server message
   * overrides it. For example, code 404 with an empty message gives badRequestMsg. Any other
   * throwable, or a lower code, gives unknownErrorMsg.
   */
  public final String getErrorMessage(Throwable e) {
    String errorMsg = unknownErrorMsg;
    if (e instanceof HttpException) {
      HttpException serverException = (HttpException) e;
      // Codes are compared from the top, so 500 or more takes this branch before the 400 check.
      // Example: 503 with an empty message gives internalErrorMsg, and 503 with a message returns
      // that message.
      if (serverException.code() >= HttpStatus.INTERNAL_SERVER_ERROR.code()) {
        errorMsg = internalErrorMsg;
        if (!TextUtils.isEmpty(serverException.message())) {
          errorMsg = serverException.message();
        }
      } else if (serverException.code() >= HttpStatus.BAD_REQUEST.code()) {
        errorMsg = badRequestMsg;
        if (!TextUtils.isEmpty(serverException.message())) {
          errorMsg = serverException.message();
        }
      }
    }
    return errorMsg;
  }

  public final void destroy() {
    // Only the first call gets past compareAndSet; onDestroy runs before the references are
    // nulled, so it can still use context and view.
    if (destroyed.compareAndSet(false, true)) {
      onDestroy();
      context = null;
      view = null;
    }
  }

  /**
   * Subclass notify to currently there status of destroyed.
   */
  protected abstract void onDestroy();

  protected final boolean isDestroyed() {
    return destroyed.get();
  }

  /**
   * 显示加载提示.
   */
  protected final void showLoading() {
    if (view != null) {
      view.showLoading();
    }
  }

  /**
   * Presenter通知页面隐藏加载效果.
   */
  public final void hideLoading() {
    if (view != null) {
      view.hideLoading();
    }
  }

  /**
   * 停止加载效果.
   */
  public void finishLoading(boolean showLoading) {
    // Hides only when the caller asked for loading, pairing with startLoading for the same flag.
    if (view != null && showLoading) {
      view.hideLoading();
    }
  }

  /**
   * 开始加载效果.
   */
  protected void startLoading(boolean showLoading) {
    if (view != null && showLoading) {
      view.showLoading();
    }
  }
}
