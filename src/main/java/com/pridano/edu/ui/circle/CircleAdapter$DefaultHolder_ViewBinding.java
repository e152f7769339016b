package com.pridano.edu.ui.circle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.widget.SwipeItemLayout;

/**
 * Fills DefaultHolder's view fields from the item layout. Each required lookup throws if the id is
 * absent or the view has another type, and the quoted name appears in that error.
 */
public class CircleAdapter$DefaultHolder_ViewBinding implements Unbinder {
  private CircleAdapter.DefaultHolder target;

  public CircleAdapter$DefaultHolder_ViewBinding(CircleAdapter.DefaultHolder target, View source) {
    this.target = target;

    target.txtManager = Utils.findRequiredViewAsType(source, 2131296831, "field 'txtManager'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, 2131296498, "field 'imgHeader'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, 2131296833, "field 'txtName'", TextView.class);
    target.txtTel = Utils.findRequiredViewAsType(source, 2131296410, "field 'txtTel'", TextView.class);
    target.txtVisit = Utils.findRequiredViewAsType(source, 2131296843, "field 'txtVisit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, 2131296329, "field 'btnDelete'", Button.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, 2131296743, "field 'swipeLayout'", SwipeItemLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, 2131296378, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleAdapter.DefaultHolder target = this.target;
    // Unbinding works only once; a second call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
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
