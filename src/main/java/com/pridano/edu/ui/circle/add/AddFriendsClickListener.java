/*
 * Forwards a tap on the add-custom view to FamilyAddFragment.clickAddFriends; the debouncing base
 * class ignores clicks that arrive before its posted re-enable runs on the main thread.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendsClickListener extends DebouncingOnClickListener {
  final FamilyAddFragment_ViewBinding binding;
  final FamilyAddFragment fragment;

  AddFriendsClickListener(FamilyAddFragment_ViewBinding binding, FamilyAddFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickAddFriends();
  }
}
