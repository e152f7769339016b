/*
 * Fills MineAdapter.NavigationHolder's recyclerView field from the row view when constructed and
 * clears it on unbind; unbinding twice throws IllegalStateException because the first call nulls
 * target.
 */
package com.pridano.edu.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class MineAdapter$NavigationHolder_ViewBinding implements Unbinder {
  private MineAdapter.NavigationHolder target;

  public MineAdapter$NavigationHolder_ViewBinding(MineAdapter.NavigationHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.NavigationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
