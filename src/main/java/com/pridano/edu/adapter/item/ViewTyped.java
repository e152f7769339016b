package com.pridano.edu.adapter.item;

/**
 * ViewTyped: 视图项.
 */
public interface ViewTyped {

  /**
   * 获取视图类型.
   */
  int getViewType();
}
