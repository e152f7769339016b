/*
 * Click listener that closes the screen by finishing the activity hosting the given
 * FilterResultFragment.
 */
package com.pridano.edu.ui.homework.result;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final FilterResultFragment fragment;

  BackClickListener(FilterResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().finish();
  }
}
