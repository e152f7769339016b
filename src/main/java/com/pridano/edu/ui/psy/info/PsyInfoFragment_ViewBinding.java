/*
 * ButterKnife binding that assigns the fragment's refresh layout, toolbar, list and title views
 * from its root view, and clears them on unbind.
 */
package com.pridano.edu.ui.psy.info;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PsyInfoFragment_ViewBinding implements Unbinder {
  private PsyInfoFragment target;

  public PsyInfoFragment_ViewBinding(PsyInfoFragment target, View source) {
    this.target = target;

    // multipleRefreshLayout and recyclerView use the application's R, toolbar uses the imported R,
    // and title uses another library's R; all are looked up in the same source view.
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.multipleRefreshLayout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyInfoFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the destroyed view hierarchy.
    target.multipleRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.title = null;
  }
}
