/*
 * Connects an IMClazzContactFragment to the toolbar, recycler, refresh layout and title found in
 * its layout, under ButterKnife's Unbinder contract. The constructor resolves each view by id from
 * the root passed in. unbind nulls the same four fields, and only the first call succeeds.
 */
package com.pridano.edu.ui.imcontact;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class IMClazzContactFragment_ViewBinding implements Unbinder {
  private IMClazzContactFragment target;

  public IMClazzContactFragment_ViewBinding(IMClazzContactFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    IMClazzContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment no longer holds the discarded views.
    target.toolbar = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.title = null;
  }
}
