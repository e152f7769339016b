/*
 * Connects an IndexAdapter.AttendanceHolder to the views inside a source view. The constructor
 * fills the holder's icon, title and time fields, and unbind later empties them so the holder no
 * longer refers to those views.
 */
package com.pridano.edu.ui.index;

import android.support.core.jv;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class IndexAdapter$AttendanceHolder_ViewBinding implements Unbinder {
  private IndexAdapter.AttendanceHolder target;

  public IndexAdapter$AttendanceHolder_ViewBinding(IndexAdapter.AttendanceHolder target,
      View source) {
    this.target = target;

    // Each field is filled from source using its layout id, a text naming the field, and the
    // expected widget class.
    target.icon = jv.a(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = jv.a(source, R.id.title, "field 'title'", TextView.class);
    target.time = jv.a(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexAdapter.AttendanceHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the stored
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.time = null;
  }
}
