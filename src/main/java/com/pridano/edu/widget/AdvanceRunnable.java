/*
 * Advances the switcher's index by one and wraps it to 0 once it reaches size(), so with size 3
 * index 2 becomes 0. It then posts flipRunnable to show that item.
 */
package com.pridano.edu.widget;

class AdvanceRunnable implements Runnable {

  final TimeTextSwitcher switcher;

  AdvanceRunnable(TimeTextSwitcher switcher) {
    this.switcher = switcher;
  }

  @Override
  public void run() {
    switcher.index++;
    if (switcher.index >= switcher.size()) {
      switcher.index = 0;
    }
    switcher.post(switcher.flipRunnable);
  }
}
