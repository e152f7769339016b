/*
 * Bridges the result list adapter to the fragment: fire reloads results, and a clicked homework
 * item opens the details screen with that item's id as an argument.
 */
package com.pridano.edu.ui.homework.result;

import android.os.Bundle;

import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;
import com.pridano.edu.util.IntentNavigator;

class FilterResultListener implements FilterResultAdapter.SubjectSelectListener {
  final FilterResultFragment fragment;

  FilterResultListener(FilterResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void fire() {
    fragment.loadResults();
  }

  @Override
  public void onSubjectClick(String homeworkID) {
    Bundle args = new Bundle();
    // The id is stored under the key "homework_id" in the arguments bundle.
    args.putString("homework_id", homeworkID);
    IntentNavigator.openFragmentWithArgs(fragment, HomeworkDetailsFragment.class, args);
  }
}
