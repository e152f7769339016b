/*
 * Holds the item list behind a RecyclerView holder adapter and observes its own change
 * notifications: each full data-set change clears the list, calls onDataChanged, and calls
 * buildItems when autoRefresh is set. destroy clears the list and unregisters that observer.
 */
package com.pridano.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.adapter.item.ViewTyped;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedAdapter<BKH extends BaseViewHolder> extends BaseHolderAdapter<BKH> {

  private final List<ViewTyped> items = new ArrayList<ViewTyped>();
  private final RecyclerView.AdapterDataObserver dataObserver;
  /**
   * Read by the observer; false skips buildItems after a change.
   */
  boolean autoRefresh = false;

  GroupedAdapter(Context context) {
    super(context);
    this.dataObserver = new GroupedDataObserver(this);
    registerAdapterDataObserver(dataObserver);
  }

  final void clearItems() {
    items.clear();
  }

  public void setAutoRefresh(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  public void destroy() {
    clearItems();
    unregisterAdapterDataObserver(dataObserver);
  }

  /**
   * Returns the live list, so changes made through it affect the adapter.
   */
  protected List<ViewTyped> getItems() {
    return this.items;
  }

  protected int getItemCount2() {
    return items.size();
  }

  protected void addItem(ViewTyped item) {
    items.add(item);
  }

  protected abstract void buildItems();

  protected abstract void onDataChanged();
}
