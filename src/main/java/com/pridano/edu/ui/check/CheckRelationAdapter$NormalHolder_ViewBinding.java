/*
 * Butter Knife binding for a relative row. It looks up the eight views that NormalHolder.bind
 * writes to and stores them on the holder, then nulls them on unbind so the holder drops its
 * references to the row views. It must run before bind, because bind uses these fields without
 * null checks.
 */
package com.pridano.edu.ui.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class CheckRelationAdapter$NormalHolder_ViewBinding implements Unbinder {
  private CheckRelationAdapter.NormalHolder target;

  public CheckRelationAdapter$NormalHolder_ViewBinding(CheckRelationAdapter.NormalHolder target,
      View source) {
    this.target = target;

    // Each lookup fails fast with an exception naming the field when the layout lacks that id or
    // holds a different widget type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.handleLayout = Utils.findRequiredViewAsType(source, R.id.handleLayout, "field 'handleLayout'", RelativeLayout.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckRelationAdapter.NormalHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.relationship = null;
    target.phone = null;
    target.line = null;
    target.pass = null;
    target.cancel = null;
    target.handleLayout = null;
    target.result = null;
  }
}
