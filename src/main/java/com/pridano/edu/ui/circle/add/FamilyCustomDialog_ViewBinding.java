/*
 * Fills FamilyCustomDialog's header, text, button and loading fields from a root view and wires
 * four debounced click listeners. The boy and girl headers go to clickBoy and clickGirl, cancel
 * goes to onCanCel and ok goes to onOk. A missing or wrongly typed view throws at bind time.
 * unbind nulls the fields, removes the four listeners and can run only once.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.luck.picture.lib.R;
import com.pridano.edu.widget.HeaderSelectView;

public class FamilyCustomDialog_ViewBinding implements Unbinder {
  private FamilyCustomDialog target;

  /**
   * These view references let unbind clear the listeners after the dialog's own fields are nulled.
   */
  private View headerBoyView;

  private View headerGirlView;

  private View btnCancelView;

  private View btnOkView;

  public FamilyCustomDialog_ViewBinding(final FamilyCustomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_header_boy, "field 'headerBoy' and method 'clickBoy'");
    target.headerBoy = Utils.castView(view, R.id.view_header_boy, "field 'headerBoy'", HeaderSelectView.class);
    headerBoyView = view;
    view.setOnClickListener(new BoyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_header_girl, "field 'headerGirl' and method 'clickGirl'");
    target.headerGirl = Utils.castView(view, R.id.view_header_girl, "field 'headerGirl'", HeaderSelectView.class);
    headerGirlView = view;
    view.setOnClickListener(new GirlClickListener(this, target));
    target.editCall = Utils.findRequiredViewAsType(source, R.id.edit_call, "field 'editCall'", EditText.class);
    // editPhone is bound to the edit_tel id, the same id name FamilyAddFragment_ViewBinding uses
    // for editTel.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCanCel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new OkClickListener(this, target));
    // loading is kept as a plain View with no click listener; the dialog's bindViews sets its
    // touch handling.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    FamilyCustomDialog target = this.target;
    // target was nulled by the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBoy = null;
    target.headerGirl = null;
    target.editCall = null;
    target.editPhone = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.loading = null;

    headerBoyView.setOnClickListener(null);
    headerBoyView = null;
    headerGirlView.setOnClickListener(null);
    headerGirlView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
