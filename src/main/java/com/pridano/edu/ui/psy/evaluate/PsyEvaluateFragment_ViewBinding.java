/*
 * Butterknife-style view binding for the evaluation fragment. It assigns the refresh layout,
 * toolbar and recycler view from the inflated view, and findRequiredViewAsType throws if an id is
 * missing or has another type, naming the field in the message. unbind sets the three fields back
 * to null and may run only once.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PsyEvaluateFragment_ViewBinding implements Unbinder {
  private PsyEvaluateFragment target;

  public PsyEvaluateFragment_ViewBinding(PsyEvaluateFragment target, View source) {
    this.target = target;

    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsyEvaluateFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's null checks on multipleRefreshLayout skip their work, while
    // toolbar and recyclerView are used without checks in onViewCreated.
    target.multipleRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
