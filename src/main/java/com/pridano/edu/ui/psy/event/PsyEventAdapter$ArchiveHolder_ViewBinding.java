/*
 * Connects an ArchiveHolder to its row view. The constructor looks up the title, time and status
 * TextViews by id and assigns them to the holder, and unbind sets them back to null.
 * Utils.findRequiredViewAsType throws when a view is absent or of the wrong type, naming the field
 * in the message.
 */
package com.pridano.edu.ui.psy.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyEventAdapter$ArchiveHolder_ViewBinding implements Unbinder {
  private PsyEventAdapter.ArchiveHolder target;

  public PsyEventAdapter$ArchiveHolder_ViewBinding(PsyEventAdapter.ArchiveHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEventAdapter.ArchiveHolder target = this.target;
    // unbind may run once; the target is cleared before the holder's fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.status = null;
  }
}
