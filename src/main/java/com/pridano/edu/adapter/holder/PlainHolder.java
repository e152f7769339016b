/*
 * Holder for plain items, built via newBuilder, setOptions and builder(); binding adds nothing to
 * the empty base bind.
 */
package com.pridano.edu.adapter.holder;

import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.adapter.Options;

/**
 * 普通项容器.
 */
public class PlainHolder extends DelayedAdapter.BaseHolder<PlainItem> {

  private PlainHolder(Builder builder) {
    // Null options give layout zero, which the next constructor replaces with the default plain
    // layout.
    this(
        builder.parent,
        builder.options != null ? builder.options.layoutRes : 0
    );
  }

  private PlainHolder(ViewGroup parent, int layoutRes) {
    super(
        parent,
        layoutRes != 0 ? layoutRes : R.layout.item_plain
    );
  }

  @Override
  public void bind(PlainItem plainItem) {
    super.bind(plainItem);
  }

  public static Builder newBuilder(ViewGroup parent) {
    return new Builder(parent);
  }

  public static class Builder {

    private Options options;

    private ViewGroup parent;

    Builder(ViewGroup parent) {
      this.parent = parent;
    }

    public PlainHolder builder() {
      return new PlainHolder(this);
    }

    /**
     * Only layoutRes is read from these options; a listener set on them goes unused here.
     */
    public Builder setOptions(Options options) {
      this.options = options;
      return this;
    }
  }
}
