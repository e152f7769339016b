/*
 * Binds the fragment's refresh layout, toolbar, list and title view by ID from the inflated
 * layout, and nulls them on unbind.
 */
package com.pridano.edu.ui.psy.collection;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PsyCollectionInfoFragment_ViewBinding implements Unbinder {
  private PsyCollectionInfoFragment target;

  public PsyCollectionInfoFragment_ViewBinding(PsyCollectionInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the layout must contain all
    // four IDs.
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyCollectionInfoFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.title = null;
  }
}
