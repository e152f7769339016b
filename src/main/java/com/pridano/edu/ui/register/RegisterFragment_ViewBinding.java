/*
 * Fills RegisterFragment's view fields from the inflated layout and attaches a debounced click
 * listener to three views: obtain-code, next-step and back-to-sign-in. Each clicked View is also
 * kept here so unbind can detach its listener. unbind runs once: it clears target first, nulls the
 * fragment's fields, then removes and forgets every listener. A second call finds target null and
 * throws.
 */
package com.pridano.edu.ui.register;

import android.support.design.widget.TextInputLayout;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Clicked views are kept apart from the fragment's fields because the back-to-sign-in view has
   * no field, yet unbind must still remove its listener.
   */
  private View view2131296588;

  private View view2131296579;

  private View view2131296309;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
    target.smsCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.smsCodeTextInputLayout, "field 'smsCodeTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.obtainSmsCode, "field 'obtainSmsCode' and method 'obtainSmsCode'");
    target.obtainSmsCode = Utils.castView(view, R.id.obtainSmsCode, "field 'obtainSmsCode'", TextView.class);
    view2131296588 = view;
    view.setOnClickListener(new ObtainSmsCodeListener(this, target));
    view = Utils.findRequiredView(source, 2131296579, "field 'nextStep' and method 'signIn'");
    target.nextStep = view;
    view2131296579 = view;
    view.setOnClickListener(new SignInListener(this, target));
    view = Utils.findRequiredView(source, 2131296309, "method 'backSignIn'");
    view2131296309 = view;
    view.setOnClickListener(new BackSignInListener(this, target));
    }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleRefreshLayout = null;
    target.phoneTextInputLayout = null;
    target.smsCodeTextInputLayout = null;
    target.obtainSmsCode = null;
    target.nextStep = null;

    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    }
}
