/*
 * Handles taps on more-list items. A URL item opens the in-app web page with its title, and a null
 * or empty URL is ignored. A native action asks for confirmation when the fragment flags it as
 * leaving the page, and otherwise routes it with the fragment's current student.
 */
package com.pridano.edu.ui.more;

import android.text.TextUtils;

import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;

class MoreItemCallback implements MoreAdapter.ItemActionCallback {

  final MoreFragment moreFragment;

  MoreItemCallback(MoreFragment moreFragment) {
    this.moreFragment = moreFragment;
  }

  @Override
  public void onOpenUrl(String title, String url) {
    if(!TextUtils.isEmpty(url)) {
      IntentNavigator.openWebkit(moreFragment, title, url);
    }
  }

  @Override
  public void onOpenNative(String actionName) {
    if (moreFragment.isLeavePage(actionName)) {
      moreFragment.showConfirmDialog();
    } else {
      AppRouter.openAppLinkWithStudent(moreFragment, moreFragment.student, actionName);
    }
  }
}
