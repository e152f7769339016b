/*
 * Click handler holding a collection fragment; a click finishes that fragment's host activity,
 * which closes the whole screen rather than only the fragment.
 */
package com.pridano.edu.ui.psy.collection;

import android.view.View;

class PsyCollectionBackClickListener implements View.OnClickListener {
  final PsyCollectionInfoFragment fragment;

  PsyCollectionBackClickListener(PsyCollectionInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().finish();
  }
}
