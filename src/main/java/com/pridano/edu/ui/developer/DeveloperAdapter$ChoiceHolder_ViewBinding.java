/*
 * Connects ChoiceHolder's title and spinner fields to the views with matching ids in the row's
 * layout, and unbind releases them again. The constructor fails if either view is missing or has
 * another type.
 */
package com.pridano.edu.ui.developer;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class DeveloperAdapter$ChoiceHolder_ViewBinding implements Unbinder {
  private DeveloperAdapter.ChoiceHolder target;

  public DeveloperAdapter$ChoiceHolder_ViewBinding(DeveloperAdapter.ChoiceHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    DeveloperAdapter.ChoiceHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.spinner = null;
  }
}
