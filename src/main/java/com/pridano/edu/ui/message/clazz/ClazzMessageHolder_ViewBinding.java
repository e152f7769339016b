/*
 * Binds ClazzMessageHolder's seven view fields by ID from the inflated row and clears them again
 * on unbind; each lookup passes the field name as a description string.
 */
package com.pridano.edu.ui.message.clazz;

import android.ui.useful.ChatTimeTextView;
import android.support.core.jv;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class ClazzMessageHolder_ViewBinding implements Unbinder {
  private ClazzMessageHolder target;

  public ClazzMessageHolder_ViewBinding(ClazzMessageHolder target, View source) {
    this.target = target;

    target.avatar = jv.a(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = jv.a(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = jv.a(source, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
    // No class argument here, which matches llMsgDetails being declared as a plain View.
    target.llMsgDetails = jv.a(source, R.id.ll_msg_details, "field 'llMsgDetails'");
    target.name = jv.a(source, R.id.name, "field 'name'", TextView.class);
    target.txtTitle = jv.a(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDetails = jv.a(source, R.id.txt_details, "field 'txtDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ClazzMessageHolder target = this.target;
    // A second unbind call throws; the target reference is dropped before the fields are cleared,
    // so every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.llMsgDetails = null;
    target.name = null;
    target.txtTitle = null;
    target.txtDetails = null;
  }
}
