/*
 * Runnable that asks AppRouter to open the stored tag as an app link from the bridge's fragment,
 * which is passed as is, null included.
 */
package com.pridano.edu.webkit;

import com.pridano.edu.util.AppRouter;

class FragmentOpenTask implements Runnable {

  final JsBridge bridge;
  final String tag;

  FragmentOpenTask(JsBridge bridge, String tag) {
    this.bridge = bridge;
    this.tag = tag;
  }

  @Override
  public void run() {
    AppRouter.openAppLink(bridge.fragment, tag);
  }
}
