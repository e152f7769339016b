/*
 * Butter Knife binding that looks up DetailHolder's recyclerView by id in the constructor and
 * nulls it on unbind.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

/**
 * Binds the nested list of DetailHolder, which its constructor fills.
 */
public class DetailHolder_ViewBinding implements Unbinder {
  private DetailHolder target;

  public DetailHolder_ViewBinding(DetailHolder target, View source) {
    this.target = target;
    // Throws if the layout lacks a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailHolder target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;
    target.recyclerView = null;
  }
}
