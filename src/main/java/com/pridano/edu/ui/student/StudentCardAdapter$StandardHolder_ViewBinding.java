/*
 * Fills the standard holder's title and description fields with views found by id in the row view,
 * and nulls them on unbind. Unbinding twice throws because target is cleared on the first call.
 */
package com.pridano.edu.ui.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class StudentCardAdapter$StandardHolder_ViewBinding implements Unbinder {
  private StudentCardAdapter.StandardHolder target;

  public StudentCardAdapter$StandardHolder_ViewBinding(StudentCardAdapter.StandardHolder target,
      View source) {
    this.target = target;

    // A view that is absent or of another class makes this lookup throw, so the layout must
    // provide both ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentCardAdapter.StandardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
