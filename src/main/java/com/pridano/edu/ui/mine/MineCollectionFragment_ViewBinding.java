/*
 * Connects MineCollectionFragment to its layout. The constructor finds the title, toolbar, list
 * and refresh-layout views in source, with ids drawn from three R classes, and stores them on the
 * fragment, and unbind nulls them again. The fragment's null checks on multipleRefreshLayout cover
 * the time after unbind.
 */
package com.pridano.edu.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class MineCollectionFragment_ViewBinding implements Unbinder {
  private MineCollectionFragment target;

  public MineCollectionFragment_ViewBinding(MineCollectionFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the layout lacks a view with this id or that
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
  }
}
