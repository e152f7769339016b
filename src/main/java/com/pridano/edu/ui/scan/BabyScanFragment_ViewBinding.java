/*
 * Assigns BabyScanFragment's PIN entry and refresh layout, and sends taps on three more views to
 * navigation, inputInfo and scan through their listeners. The tapped views are stored only so
 * unbind can detach their listeners. unbind also nulls the fragment's fields, and it throws if
 * called again because target is cleared first. The fragment's onViewCreated uses txtPinEntry
 * without a null check, so this binding must run before it.
 */
package com.pridano.edu.ui.scan;

import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.R;

public class BabyScanFragment_ViewBinding implements Unbinder {
  private BabyScanFragment target;

  private View view2131296575;

  private View view2131296502;

  private View view2131296668;

  public BabyScanFragment_ViewBinding(BabyScanFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, so a layout
    // without these views fails here at bind time.
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txtPinEntry, "field 'txtPinEntry'", PinEntryEditText.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation, "method 'navigation'");
    view2131296575 = view;
    view.setOnClickListener(new NavigateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.inputInfo, "method 'inputInfo'");
    view2131296502 = view;
    view.setOnClickListener(new InputInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    view2131296668 = view;
    view.setOnClickListener(new ScanClickListener(this, target));
    }

  @Override
  public void unbind() {
    BabyScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPinEntry = null;
    target.multipleRefreshLayout = null;

    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    }
}
