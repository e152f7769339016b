/*
 * Butterknife-style view binding for the evaluation row holder. It assigns the title, time and
 * status text views from the row, and findRequiredViewAsType throws if an id is missing or has
 * another type. unbind nulls the three fields and throws if called twice.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyEvaluateAdapter$StandardHolder_ViewBinding implements Unbinder {
  private PsyEvaluateAdapter.StandardHolder target;

  public PsyEvaluateAdapter$StandardHolder_ViewBinding(PsyEvaluateAdapter.StandardHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEvaluateAdapter.StandardHolder target = this.target;
    // Reaching here with a null target means unbind was already called, so the exception reports
    // the double call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's views become null after this, so the holder must not bind again.
    target.title = null;
    target.time = null;
    target.status = null;
  }
}
