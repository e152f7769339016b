/*
 * Binds the four views of an adapter row holder to their layout ids and clears them again on
 * unbind. The constructor fills the holder's fields from the inflated row. The unbind method nulls
 * those fields and drops the holder reference, so it can run only once per binding.
 */
package com.pridano.edu.widget.student;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class StudentChangePopWindowAdapter$Holder_ViewBinding implements Unbinder {
  private StudentChangePopWindowAdapter.Holder target;

  public StudentChangePopWindowAdapter$Holder_ViewBinding(StudentChangePopWindowAdapter.Holder target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing or has the wrong type, and the quoted string
    // names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentChangePopWindowAdapter.Holder target = this.target;
    // A second unbind finds the reference already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The reference is cleared before the fields, so the binding no longer points at the holder
    // even while it is being reset.
    this.target = null;

    target.name = null;
    target.avatar = null;
    target.llContent = null;
    target.imgSelect = null;
  }
}
