/*
 * Holder for clickable items: passes the given or default layout to the base holder and forwards
 * clicks on the whole item view to the trigger from its options. Created through newBuilder,
 * setOptions and builder().
 */
package com.pridano.edu.adapter.holder;

import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.adapter.Options;
import com.pridano.edu.adapter.Trigger;

/**
 * 可点击项容器.
 */
public class ClickableHolder extends DelayedAdapter.BaseHolder<ClickableItem> {

  Trigger listener;

  private ClickableHolder(Builder builder) {
    // Without options the layout is zero, so the default clickable layout applies, and no trigger
    // is stored.
    this(builder.parent, builder.options != null ? builder.options.layoutRes : 0);

    if (builder.options != null) {
      listener = builder.options.listener;
    }
  }

  private ClickableHolder(ViewGroup parent, int layoutRes) {
    super(
        parent,
        layoutRes != 0 ? layoutRes : R.layout.item_clickable
    );
    // The forwarder reads listener at click time, so assigning it after this constructor returns
    // still works.
    itemView.setOnClickListener(new ClickForwarder(this));
  }

  @Override
  public void bind(ClickableItem clickableItem) {
    super.bind(clickableItem);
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

    public ClickableHolder builder() {
      return new ClickableHolder(this);
    }

    public Builder setOptions(Options options) {
      this.options = options;
      return this;
    }
  }
}
