/*
 * Item callback for the collection list. Selecting a news row opens its URL in the in-app web view
 * from the fragment, and a tap on the loading footer asks the presenter for the next page of the
 * fragment's student.
 */
package com.pridano.edu.ui.psy.collection;

import android.view.View;

import com.pridano.edu.util.IntentNavigator;

class PsyCollectionItemCallback implements PsyCollectionInfoAdapter.ItemCallback {
  final PsyCollectionInfoFragment fragment;

  PsyCollectionItemCallback(PsyCollectionInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelected(String url) {
    IntentNavigator.openWebkit(fragment, null, url);
  }

  @Override
  public void onItemAction(View view, int pos, Object object) {
    // Only footer items trigger loading; actions on any other object are ignored.
    if (object instanceof PsyCollectionInfoAdapter.FooterItem) {
      if (fragment.presenter != null) {
        fragment.presenter.refreshNews(false, fragment.studentID);
      }
    }
  }
}
