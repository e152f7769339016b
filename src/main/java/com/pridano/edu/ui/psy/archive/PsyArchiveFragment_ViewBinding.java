/*
 * Butter Knife binding for the archive fragment. The constructor looks up the twelve header, tab
 * and pager views by id and stores them in the fragment's fields. It also wires the back and
 * change-student buttons to click listeners. unbind nulls those fields and detaches both
 * listeners.
 */
package com.pridano.edu.ui.psy.archive;

import android.support.v4.view.ViewPager;
import android.ui.tab.LinearTabStrip;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class PsyArchiveFragment_ViewBinding implements Unbinder {
  private PsyArchiveFragment target;

  /**
   * Button views are kept only so unbind can remove their listeners.
   */
  private View backButton;
  private View changeStudentButton;

  public PsyArchiveFragment_ViewBinding(PsyArchiveFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type throws during binding, naming
    // the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.archive_view_pager, "field 'viewPager'", ViewPager.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.student_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'name'", TextView.class);
    target.iconSex = Utils.findRequiredViewAsType(source, R.id.student_icon_sex, "field 'iconSex'", ImageView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.student_class, "field 'className'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.student_age, "field 'age'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.student_location, "field 'location'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.student_teacher, "field 'teacher'", TextView.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.student_parent_name, "field 'parentName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.student_parent_phone, "field 'phone'", TextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", LinearTabStrip.class);
    target.seat = Utils.findRequiredViewAsType(source, R.id.student_info_seat_no, "field 'seat'", TextView.class);
    View view;
    // The description names the method the click is meant for, and it appears in the error when
    // the view is missing.
    backButton = view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
    changeStudentButton = view = Utils.findRequiredView(source, R.id.change_student, "method 'changeStudent'");
    view.setOnClickListener(new ChangeStudentClickListener(this, target));
  }

  @Override
  public void unbind() {
    PsyArchiveFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.avatar = null;
    target.name = null;
    target.iconSex = null;
    target.className = null;
    target.age = null;
    target.location = null;
    target.teacher = null;
    target.parentName = null;
    target.phone = null;
    target.tabStrip = null;
    target.seat = null;

    // Removing the listeners means the buttons no longer reach the fragment after unbinding.
    backButton.setOnClickListener(null);
    backButton = null;
    changeStudentButton.setOnClickListener(null);
    changeStudentButton = null;
  }
}
