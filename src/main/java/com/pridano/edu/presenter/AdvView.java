/*
 * View callbacks for advertisement results: the loaded event list or an error message.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.AdvEvent;

import java.util.List;

public interface AdvView extends BaseView {

  /**
   * 显示广告数据加载错误.
   */
  void showAdvError(String error);

  /**
   * 显示广告信息数据.
   */
  void showAdvEvents(List<AdvEvent> advEvents);
}
