/*
 * Connects DeveloperFragment's toolbar and recyclerView fields to the views with matching ids, and
 * unbind nulls them again. A missing or mistyped view makes the constructor fail.
 */
package com.pridano.edu.ui.developer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class DeveloperFragment_ViewBinding implements Unbinder {
  private DeveloperFragment target;

  public DeveloperFragment_ViewBinding(DeveloperFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeveloperFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
