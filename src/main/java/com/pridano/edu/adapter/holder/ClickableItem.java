/*
 * Item marker for clickable rows; its view type 10002 selects ClickableHolder in the adapter.
 */
package com.pridano.edu.adapter.holder;

import com.pridano.edu.adapter.item.BaseItem;

/**
 * 可点击项.
 */
public class ClickableItem extends BaseItem {

  public static ClickableItem newInstance() {
    return new ClickableItem();
  }

  @Override
  public int getViewType() {
    return 10002;
  }
}
