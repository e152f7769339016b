/*
 * Connects StandardHolder's title and input fields to the views with matching ids in the row's
 * layout, and unbind releases them again. The constructor fails if either view is missing or has
 * another type.
 */
package com.pridano.edu.ui.developer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class DeveloperAdapter$StandardHolder_ViewBinding implements Unbinder {
  private DeveloperAdapter.StandardHolder target;

  public DeveloperAdapter$StandardHolder_ViewBinding(DeveloperAdapter.StandardHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
  }

  @Override
  public void unbind() {
    DeveloperAdapter.StandardHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input = null;
  }
}
