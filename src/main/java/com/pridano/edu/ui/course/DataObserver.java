/*
 * Rebuilds the list adapter's rows whenever the adapter reports that its whole data set changed.
 */
package com.pridano.edu.ui.course;

import android.support.v7.widget.RecyclerView;

class DataObserver extends RecyclerView.AdapterDataObserver {

  final CourseListAdapter adapter;

  DataObserver(CourseListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    adapter.rebuildItems();
  }
}
