/*
 * Fills the identity holder's title, description and masking toggle with views found by id in the
 * row view, and nulls those fields on unbind. Every lookup is required, so a layout that lacks one
 * of these ids fails while the holder is being built.
 */
package com.pridano.edu.ui.student;

import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class StudentCardAdapter$IdentityHolder_ViewBinding implements Unbinder {
  private StudentCardAdapter.IdentityHolder target;

  public StudentCardAdapter$IdentityHolder_ViewBinding(StudentCardAdapter.IdentityHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.passwordToggle = Utils.findRequiredViewAsType(source, R.id.passwordToggle, "field 'passwordToggle'", CheckableImageButton.class);
  }

  @Override
  public void unbind() {
    StudentCardAdapter.IdentityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes any later unbind throw above.
    this.target = null;

    target.title = null;
    target.description = null;
    target.passwordToggle = null;
  }
}
