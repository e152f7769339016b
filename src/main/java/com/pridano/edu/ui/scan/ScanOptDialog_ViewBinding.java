/*
 * ButterKnife.bind in ScanOptDialog.onCreate makes this binding. It assigns the result text and
 * both buttons, and routes their taps to copy and close. The dialog's dismiss calls unbind, which
 * clears target first and then nulls the fields and detaches the listeners. A second unbind finds
 * target null and throws.
 */
package com.pridano.edu.ui.scan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ScanOptDialog_ViewBinding implements Unbinder {
  private ScanOptDialog target;

  private View view2131296328;

  private View view2131296325;

  public ScanOptDialog_ViewBinding(ScanOptDialog target, View source) {
    this.target = target;

    View view;
    target.scanResult = Utils.findRequiredViewAsType(source, R.id.scanResult, "field 'scanResult'", TextView.class);
    // The view is looked up once and cast separately, so one instance serves both as the field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.btnCopy, "field 'btnCopy' and method 'copy'");
    target.btnCopy = Utils.castView(view, R.id.btnCopy, "field 'btnCopy'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new CopyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'close'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    }

  @Override
  public void unbind() {
    ScanOptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanResult = null;
    target.btnCopy = null;
    target.btnClose = null;

    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    }
}
