/*
 * Binds the title view of a NeedTitleHolder and clears it again in unbind. unbind throws if the
 * bindings were already cleared.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class NeedTitleHolder_ViewBinding implements Unbinder {
  private NeedTitleHolder target;

  public NeedTitleHolder_ViewBinding(NeedTitleHolder target, View source) {
    this.target = target;

    // This throws when source has no TextView with this id, and "field 'title'" names the field in
    // that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NeedTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
