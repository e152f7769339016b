/*
 * Binds the filter fragment's toolbar, title, list, refresh layout and bottom button to views in
 * its layout, and sets the select view's click to an action built with both the binding and the
 * fragment. The required lookups throw when an id is missing or has the wrong view type. unbind
 * clears those fields, detaches the click listener and throws if called twice.
 */
package com.pridano.edu.ui.homework.filter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class HomeworkFilterFragment_ViewBinding implements Unbinder {
  private HomeworkFilterFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View selectView;

  public HomeworkFilterFragment_ViewBinding(final HomeworkFilterFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.bottomButton = Utils.findRequiredView(source, R.id.bottom_button, "field 'bottomButton'");
    view = Utils.findRequiredView(source, com.pridano.edu.R.id.select, "method 'onSelect'");
    selectView = view;
    view.setOnClickListener(new SelectClickAction(this, target));
  }

  @Override
  public void unbind() {
    HomeworkFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.bottomButton = null;
    // The listener is removed before the reference is dropped, so the view stops calling into the
    // fragment.
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
