/*
 * Holder for text items, made through newBuilder, setOptions and builder(); like the plain holder
 * it has no click handling.
 */
package com.pridano.edu.adapter.holder;

import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.adapter.Options;

/**
 * 文本项容器.
 */
public class TextHolder extends DelayedAdapter.BaseHolder<TextItem> {

  private TextHolder(Builder builder) {
    // Without options the layout passed on is zero, and zero selects the default text layout.
    this(
        builder.parent,
        builder.options != null ? builder.options.layoutRes : 0
    );
  }

  private TextHolder(ViewGroup parent, int layoutRes) {
    super(
        parent,
        layoutRes != 0 ? layoutRes : R.layout.item_text

    );
  }

  @Override
  public void bind(TextItem textItem) {
    super.bind(textItem);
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

    public TextHolder builder() {
      return new TextHolder(this);
    }

    /**
     * The options may be set or left null; only their layoutRes matters to this holder.
     */
    public Builder setOptions(Options options) {
      this.options = options;
      return this;
    }
  }
}
