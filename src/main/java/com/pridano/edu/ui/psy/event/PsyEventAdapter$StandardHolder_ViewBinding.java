/*
 * Connects a StandardHolder to its row view. The constructor looks up the picture ImageView and
 * the title, time, number and status TextViews by id and assigns all five to the holder, and
 * unbind nulls them again. Utils.findRequiredViewAsType throws when any view is missing or of
 * another type, naming the field, so a layout change is caught when the row is created.
 */
package com.pridano.edu.ui.psy.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyEventAdapter$StandardHolder_ViewBinding implements Unbinder {
  private PsyEventAdapter.StandardHolder target;

  public PsyEventAdapter$StandardHolder_ViewBinding(PsyEventAdapter.StandardHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEventAdapter.StandardHolder target = this.target;
    // unbind works once; clearing target first makes any later call throw instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.title = null;
    target.time = null;
    target.number = null;
    target.status = null;
  }
}
