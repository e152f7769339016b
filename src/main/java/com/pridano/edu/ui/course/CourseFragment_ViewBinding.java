/*
 * Connects CourseFragment's refresh layout, RecyclerView and toolbar to the views found by id in
 * the inflated layout, each cast to its declared type, and releases them on unbind. onViewCreated
 * dereferences these fields, so binding must happen before it runs.
 */
package com.pridano.edu.ui.course;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import com.luck.picture.lib.R;

public class CourseFragment_ViewBinding implements Unbinder {

  private CourseFragment    target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;
    target.multipleRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.multipleRefreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
