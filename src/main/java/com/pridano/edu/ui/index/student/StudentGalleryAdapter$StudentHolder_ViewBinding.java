/*
 * Binds the nine views of a StudentGalleryAdapter.StudentHolder from the card view when
 * constructed, and clears them in unbind so the holder lets go of its views.
 */
package com.pridano.edu.ui.index.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class StudentGalleryAdapter$StudentHolder_ViewBinding implements Unbinder {
  private StudentGalleryAdapter.StudentHolder target;

  public StudentGalleryAdapter$StudentHolder_ViewBinding(StudentGalleryAdapter.StudentHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of the wrong type for the typed lookups,
    // throws while the holder is being built, so the layout and fields must change together.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.image_student_avatar, "field 'avatar'", ImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.text_student_name, "field 'fullName'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.text_student_school, "field 'school'", TextView.class);
    target.clazz = Utils.findRequiredViewAsType(source, R.id.text_student_clazz, "field 'clazz'", TextView.class);
    target.seat = Utils.findRequiredViewAsType(source, R.id.text_student_seat, "field 'seat'", TextView.class);
    // contentView and electricityGroup are taken as plain Views; StudentHolder later casts
    // contentView's layout params to MarginLayoutParams and sets electricityGroup's click listener
    // and background.
    target.contentView = Utils.findRequiredView(source, R.id.container, "field 'contentView'");
    target.electricityGroup = Utils.findRequiredView(source, R.id.electricity_group, "field 'electricityGroup'");
    target.electricityIcon = Utils.findRequiredViewAsType(source, R.id.image_electricity, "field 'electricityIcon'", ImageView.class);
    target.electricityType = Utils.findRequiredViewAsType(source, R.id.text_electricity_type, "field 'electricityType'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentGalleryAdapter.StudentHolder target = this.target;
    // A repeated unbind throws because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.fullName = null;
    target.school = null;
    target.clazz = null;
    target.seat = null;
    target.contentView = null;
    target.electricityGroup = null;
    target.electricityIcon = null;
    target.electricityType = null;
  }
}
