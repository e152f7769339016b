/*
 * Fills PsyReportFragment's recyclerView, toolbar and multipleRefreshLayout from its root view,
 * and sets all three back to null on unbind.
 */
package com.pridano.edu.ui.psy.report;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PsyReportFragment_ViewBinding implements Unbinder {
  private PsyReportFragment target;

  public PsyReportFragment_ViewBinding(PsyReportFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a view of another type, so the source needs
    // recycler_view, toolbar and multiple_refresh_layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PsyReportFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.multipleRefreshLayout = null;
  }
}
