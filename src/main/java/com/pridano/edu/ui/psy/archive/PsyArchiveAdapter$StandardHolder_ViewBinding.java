/*
 * Butter Knife binding that fills the report row holder's title and time fields from its item
 * view, and nulls them on unbind.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyArchiveAdapter$StandardHolder_ViewBinding implements Unbinder {
  private PsyArchiveAdapter.StandardHolder target;

  public PsyArchiveAdapter$StandardHolder_ViewBinding(PsyArchiveAdapter.StandardHolder target, View source) {
    this.target = target;

    // Both lookups are required, so creating the binding fails if either id is absent from the row
    // layout or has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyArchiveAdapter.StandardHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
  }
}
