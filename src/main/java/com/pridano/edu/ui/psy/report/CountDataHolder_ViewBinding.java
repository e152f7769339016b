/*
 * Attaches a CountDataHolder to its views. The constructor fills title and recyclerView from the
 * given root view, failing if either view is missing or has the wrong type, and unbind clears both
 * fields.
 */
package com.pridano.edu.ui.psy.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class CountDataHolder_ViewBinding implements Unbinder {
  private CountDataHolder target;

  public CountDataHolder_ViewBinding(CountDataHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountDataHolder target = this.target;
    // A second unbind throws rather than passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
