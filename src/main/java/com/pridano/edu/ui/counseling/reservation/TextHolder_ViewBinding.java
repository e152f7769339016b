/*
 * Binds the title and name TextViews of a TextHolder and nulls them in unbind. unbind throws
 * IllegalStateException once the bindings are already cleared.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class TextHolder_ViewBinding implements Unbinder {
  private TextHolder target;

  public TextHolder_ViewBinding(TextHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
  }
}
