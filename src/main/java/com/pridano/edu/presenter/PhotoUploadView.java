/*
 * Receives an upload success message or an upload error.
 */
package com.pridano.edu.presenter;

public interface PhotoUploadView extends BaseView {

  /**
   * 显示上传结果.
   */
  void showUploadSuccess(String message);

  /**
   * 上传错误.
   */
  void showUploadError(String message);
}
