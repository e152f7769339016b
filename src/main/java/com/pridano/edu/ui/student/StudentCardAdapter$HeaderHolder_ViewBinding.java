/*
 * Fills the header holder's avatar, name and avatar frame fields with views found by id in the
 * given row view, and nulls those fields again on unbind. The holder can only bind data after this
 * constructor has run, and unbind may be called only once.
 */
package com.pridano.edu.ui.student;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.pridano.edu.R;

public class StudentCardAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private StudentCardAdapter.HeaderHolder target;

  public StudentCardAdapter$HeaderHolder_ViewBinding(StudentCardAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StudentCardAdapter.HeaderHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields of a holder that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.fullName = null;
    target.frameAvatar = null;
  }
}
