/*
 * Item marker for text rows; view type 10003 maps to TextHolder in the adapter.
 */
package com.pridano.edu.adapter.holder;

import com.pridano.edu.adapter.item.BaseItem;

/**
 * 文本项.
 */
public class TextItem extends BaseItem {

  public static TextItem newInstance() {
    return new TextItem();
  }

  @Override
  public int getViewType() {
    return 10003;
  }
}
