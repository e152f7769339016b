/*
 * Fills the sticky group holder's icon and title fields with views found by id in the row view. On
 * unbind it nulls them and forgets the holder, so a second unbind throws.
 */
package com.pridano.edu.ui.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class StudentCardAdapter$StickyHolder_ViewBinding implements Unbinder {
  private StudentCardAdapter.StickyHolder target;

  public StudentCardAdapter$StickyHolder_ViewBinding(StudentCardAdapter.StickyHolder target,
      View source) {
    this.target = target;

    // The icon must be an ImageView, because the holder sets an image resource on it when binding.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentCardAdapter.StickyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
