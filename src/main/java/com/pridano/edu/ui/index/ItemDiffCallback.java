/*
 * DiffUtil callback that compares the index adapter's old and new item lists. A null list counts
 * as empty.
 */
package com.pridano.edu.ui.index;

import android.support.v7.util.DiffUtil;

import com.pridano.edu.domain.ItemCompare;

import java.util.List;

public class ItemDiffCallback extends DiffUtil.Callback {

  private final List<ItemCompare> oldItems;
  private final List<ItemCompare> newItems;

  public ItemDiffCallback(List<ItemCompare> oldItems, List<ItemCompare> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  // 新数据集大小
  @Override
  public int getNewListSize() {
    return newItems != null ? newItems.size() : 0;
  }

  // 旧数据集大小
  @Override
  public int getOldListSize() {
    return oldItems != null ? oldItems.size() : 0;
  }

  // 是否为同一项
  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    ItemCompare oldItem = oldItems.get(oldItemPosition);
    ItemCompare newItem = newItems.get(newItemPosition);
    // Identity is the view type alone, so any two items of one type match. For example, the old
    // and new student lists match even when their students differ.
    return oldItem.getViewType() == newItem.getViewType();
  }

  // 内容是否相同
  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    ItemCompare oldItem = oldItems.get(oldItemPosition);
    ItemCompare newItem = newItems.get(newItemPosition);
    // Equality is decided by the new item's areContentEqual, with the old item as its argument.
    return newItem.areContentEqual(oldItem);
  }
}
