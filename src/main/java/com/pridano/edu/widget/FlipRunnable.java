/*
 * Shows the switcher's current item by setting the text for index and making the current view
 * clickable. When hasMultiple() is true, it also reports index to indexListener and posts
 * stopRunnable after flipInterval milliseconds.
 */
package com.pridano.edu.widget;

import android.view.View;

class FlipRunnable implements Runnable {

  final TimeTextSwitcher switcher;

  FlipRunnable(TimeTextSwitcher switcher) {
    this.switcher = switcher;
  }

  @Override
  public void run() {
    // Returns when the switcher is not running or is empty, so no listener is set and nothing is
    // posted.
    if (!switcher.running || switcher.isEmpty()) {
      return;
    }

    // 改变TextView显示的文字
    switcher.setShowText(switcher.index);
    // 点击条目响应
    View current = switcher.getCurrentView();
    if (current != null) {
      current.setOnClickListener(new ItemClickListener(this));
    }
    // 通知当前位置并安排下一次切换
    if (!switcher.hasMultiple()) {
      // With a single item, that item stays shown; the listener is not notified and nothing
      // further is scheduled.
      return;
    }
    if (switcher.indexListener != null) {
      switcher.indexListener.onIndexChanged(switcher.index);
    }
    switcher.postDelayed(switcher.stopRunnable, switcher.flipInterval);
  }
}
