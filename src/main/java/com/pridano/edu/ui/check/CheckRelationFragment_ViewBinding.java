/*
 * Butter Knife binding that fills the fragment's refresh layout, toolbar and recycler view fields
 * from its root view, and nulls them on unbind. onViewCreated uses these fields without null
 * checks, so binding must happen first.
 */
package com.pridano.edu.ui.check;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class CheckRelationFragment_ViewBinding implements Unbinder {
  private CheckRelationFragment target;

  public CheckRelationFragment_ViewBinding(CheckRelationFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the widget type differs.
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckRelationFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
