/*
 * Assigns RegisterSplashFragment's toolbar and sends taps on one more view to onScan through
 * ScanClickListener. unbind clears target first, then nulls the toolbar and detaches that
 * listener, so calling it a second time throws.
 */
package com.pridano.edu.ui.register;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class RegisterSplashFragment_ViewBinding implements Unbinder {
  private RegisterSplashFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment has no field for this
   * view.
   */
  private View view2131296667;

  public RegisterSplashFragment_ViewBinding(RegisterSplashFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, 2131296667, "method 'onScan'");
    view2131296667 = view;
    view.setOnClickListener(new ScanClickListener(this, target));
    }

  @Override
  public void unbind() {
    RegisterSplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    }
}
