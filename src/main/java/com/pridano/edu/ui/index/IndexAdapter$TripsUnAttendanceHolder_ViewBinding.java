/*
 * Fills the single boardContent field of an IndexAdapter.TripsUnAttendanceHolder from a source
 * view and clears it in unbind, which may run only once per instance.
 */
package com.pridano.edu.ui.index;

import android.support.core.jv;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class IndexAdapter$TripsUnAttendanceHolder_ViewBinding implements Unbinder {
  private IndexAdapter.TripsUnAttendanceHolder target;

  public IndexAdapter$TripsUnAttendanceHolder_ViewBinding(IndexAdapter.TripsUnAttendanceHolder target,
      View source) {
    this.target = target;

    target.boardContent = jv.a(source, R.id.board_content, "field 'boardContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexAdapter.TripsUnAttendanceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field, so a repeated unbind reaches the exception above.
    this.target = null;

    target.boardContent = null;
  }
}
