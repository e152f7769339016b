/*
 * Binds the views of a friend row to a CircleAdapter.DefaultHolder. The constructor looks each
 * view up by id in the row and stores it in the holder's package-visible fields, and unbind sets
 * those fields to null again. The binding can be cleared only once.
 */
package com.pridano.edu.ui.circle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.widget.SwipeItemLayout;
import com.pridano.edu.R;

public class CircleAdapter$DefaultHolder_ViewBinding implements Unbinder {
  private CircleAdapter.DefaultHolder target;

  public CircleAdapter$DefaultHolder_ViewBinding(CircleAdapter.DefaultHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that failure. Note that txtTel is bound from the editTel id.
    target.txtManager = Utils.findRequiredViewAsType(source, R.id.txt_manager, "field 'txtManager'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'txtTel'", TextView.class);
    target.txtVisit = Utils.findRequiredViewAsType(source, R.id.txtVisit, "field 'txtVisit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeItemLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleAdapter.DefaultHolder target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the row views be collected while the holder object lives
    // on.
    target.txtManager = null;
    target.imgHeader = null;
    target.txtName = null;
    target.txtTel = null;
    target.txtVisit = null;
    target.btnDelete = null;
    target.swipeLayout = null;
    target.contentLayout = null;
  }
}
