/*
 * Observer the grouped adapter registers on itself; only a full data-set change does work, while
 * the range callbacks just call the base class.
 */
package com.pridano.edu.adapter;

import android.support.v7.widget.RecyclerView;

class GroupedDataObserver extends RecyclerView.AdapterDataObserver {

  final GroupedAdapter adapter;

  GroupedDataObserver(GroupedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    // Clearing first lets onDataChanged and buildItems start from an empty list; without it each
    // notify would append to the old items.
    adapter.clearItems();
    adapter.onDataChanged();
    // When autoRefresh is false, the list stays as onDataChanged left it.
    if (adapter.autoRefresh) {
      adapter.buildItems();
    }
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    super.onItemRangeChanged(positionStart, itemCount);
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
  public void onItemRangeInserted(int positionStart, int itemCount) {
    super.onItemRangeInserted(positionStart, itemCount);
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
  }
}
