/*
 * Binds SignInFragment's views and click handlers to the inflated layout and removes both on
 * unbind. Required views are looked up by id, and a missing view fails the constructor. The code
 * button and sign-in view are kept both in the fragment and here, and the logo only here, so that
 * unbind can remove every click listener. The three debounced listeners call obtainSmsCode, signIn
 * and clickLogo on the fragment. A second unbind throws because the target is already null.
 */
package com.pridano.edu.ui.signin;

import android.support.design.widget.TextInputLayout;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class SignInFragment_ViewBinding implements Unbinder {
    private SignInFragment target;

    public SignInFragment_ViewBinding(SignInFragment target, View source) {
        this.target = target;

        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
        target.smsCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.smsCodeTextInputLayout, "field 'smsCodeTextInputLayout'", TextInputLayout.class);

        View obtainSmsCodeView = Utils.findRequiredView(source, R.id.obtainSmsCode, "field 'obtainSmsCode' and method 'obtainSmsCode'");
        // castView checks that the view is a TextView, since the fragment changes its text and
        // enabled state.
        target.obtainSmsCode = Utils.castView(obtainSmsCodeView, R.id.obtainSmsCode, "field 'obtainSmsCode'", TextView.class);
        this.obtainSmsCodeView = obtainSmsCodeView;
        obtainSmsCodeView.setOnClickListener(new ObtainSmsCodeClickListener(this, target));

        View signInView = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'signIn'");
        target.signIn = signInView;
        this.signInView = signInView;
        signInView.setOnClickListener(new SignInClickListener(this, target));

        // The logo has no fragment field; only its click handler is bound.
        View logoView = Utils.findRequiredView(source, R.id.logo, "method 'clickLogo'");
        this.logoView = logoView;
        logoView.setOnClickListener(new LogoClickListener(this, target));
    }

    @Override
    public void unbind() {
        SignInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.multipleRefreshLayout = null;
        target.phoneTextInputLayout = null;
        target.smsCodeTextInputLayout = null;
        target.obtainSmsCode = null;
        target.signIn = null;

        // Removing the listeners stops taps on these views from reaching the fragment after
        // unbind.
        obtainSmsCodeView.setOnClickListener(null);
        obtainSmsCodeView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        logoView.setOnClickListener(null);
        logoView = null;
    }

    private View logoView;

    private View obtainSmsCodeView;

    private View signInView;
}
