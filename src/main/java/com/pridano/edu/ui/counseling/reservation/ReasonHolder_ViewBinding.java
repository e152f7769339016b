/*
 * Binds the reason EditText of a ReasonHolder and nulls it in unbind. A missing or wrongly typed
 * view throws when binding, and a second unbind throws IllegalStateException.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ReasonHolder_ViewBinding implements Unbinder {
  private ReasonHolder target;

  public ReasonHolder_ViewBinding(ReasonHolder target, View source) {
    this.target = target;

    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
  }

  @Override
  public void unbind() {
    ReasonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;
  }
}
