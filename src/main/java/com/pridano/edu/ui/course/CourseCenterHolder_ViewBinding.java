/*
 * Butter Knife binding that fills CourseCenterHolder.recyclerView in its constructor and clears it
 * in unbind, which may run only once.
 */
package com.pridano.edu.ui.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

/**
 * Butter Knife binding for CourseCenterHolder: the grid of one course row.
 */
public class CourseCenterHolder_ViewBinding implements Unbinder {
  private CourseCenterHolder target;

  public CourseCenterHolder_ViewBinding(CourseCenterHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an exception naming the field when R.id.recycler_view is
    // absent or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
