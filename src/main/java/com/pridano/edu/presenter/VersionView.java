/*
 * Receives the checked version or a version check error message.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.Version;

public interface VersionView extends BaseView {

  /**
   * 校验出错.
   */
  void showVersionError(String message);

  /**
   * 检查版本.
   */
  void showVersion(Version version);
}
