package com.pridano.edu.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Rebuilds the owning adapter's item list when the whole data set is reported changed. The range
 * callbacks only pass through to the superclass.
 */
class GroupedDataObserver extends RecyclerView.AdapterDataObserver {

  final GroupedAdapter adapter;

  GroupedDataObserver(GroupedAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Items are cleared before onDataChanged. buildItems only appends, so skipping the clear would
   * duplicate items on every full change.
   */
  @Override
  public void onChanged() {
    super.onChanged();
    adapter.clearItems();
    adapter.onDataChanged();
    if (adapter.autoRefresh) {
      adapter.buildItems();
    }
  }

  @Override
  public void X(int positionStart, int itemCount) {
    super.X(positionStart, itemCount);
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    super.onItemRangeChanged(positionStart, itemCount, payload);
  }

  @Override
  public void S(int positionStart, int itemCount) {
    super.S(positionStart, itemCount);
  }

  @Override
  public void R(int positionStart, int itemCount) {
    super.R(positionStart, itemCount);
  }
}
