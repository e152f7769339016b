/*
 * Fills the switcher and time fields of a TipHolder from the source view. unbind nulls them and
 * throws if it is called a second time.
 */
package com.pridano.edu.ui.counseling.main.tip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.widget.TimeTextSwitcher;
import com.yalantis.ucrop.R;

public class TipHolder_ViewBinding implements Unbinder {
  private TipHolder target;

  public TipHolder_ViewBinding(TipHolder target, View source) {
    this.target = target;

    // This throws when the id is absent or the view is not a TimeTextSwitcher, and the quoted
    // field name appears in the message.
    target.timeTextSwitcher = Utils.findRequiredViewAsType(source, R.id.timeTextSwitcher, "field 'timeTextSwitcher'", TimeTextSwitcher.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    TipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextSwitcher = null;
    target.time = null;
  }
}
