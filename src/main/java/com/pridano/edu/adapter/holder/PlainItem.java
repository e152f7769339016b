/*
 * Item marker for plain rows; view type 10001 maps to PlainHolder in the adapter.
 */
package com.pridano.edu.adapter.holder;

import com.pridano.edu.adapter.item.BaseItem;

/**
 * 普通项.
 */
public class PlainItem extends BaseItem {

  public static PlainItem newInstance() {
    return new PlainItem();
  }

  @Override
  public int getViewType() {
    return 10001;
  }
}
