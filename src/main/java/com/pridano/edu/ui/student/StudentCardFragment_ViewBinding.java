/*
 * Looks up the fragment's toolbar, two refresh layouts and list by id in the inflated view and
 * stores them in its fields, then clears all four on unbind. The fragment's view setup reads these
 * fields, so the lookups must run before it, and unbind may run only once.
 */
package com.pridano.edu.ui.student;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class StudentCardFragment_ViewBinding implements Unbinder {
  private StudentCardFragment target;

  public StudentCardFragment_ViewBinding(StudentCardFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    // contentRefreshLayout is a separate required view; the fragment only hides its loading view
    // when a refresh starts or ends.
    target.contentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contentRefreshLayout, "field 'contentRefreshLayout'", MultipleRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multipleRefreshLayout = null;
    target.contentRefreshLayout = null;
    target.recyclerView = null;
  }
}
