/*
 * Registration screen holding the refresh layout, the phone and SMS-code input layouts, the
 * obtain-code text and the next-step view. RegisterFragment_ViewBinding fills these
 * package-private fields and wires clicks to backSignIn, obtainSmsCode and signIn.
 */
package com.pridano.edu.ui.register;

import android.support.design.widget.TextInputLayout;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.SignInView;

import app.stats.PageHitBuilder;

/**
 * 注册界面
 */
public class RegisterFragment extends BaseFragment implements SignInView,
        PageHitBuilder.PageNameProvider{
    MultipleRefreshLayout multipleRefreshLayout;

    TextInputLayout phoneTextInputLayout;

    TextInputLayout smsCodeTextInputLayout;

    TextView obtainSmsCode;

    View nextStep;

    @Override
    protected int getLayoutResId(){
        throw new AbstractMethodError();
    }

    void backSignIn(){
        throw null;
    }

    void obtainSmsCode(){
        throw null;
    }

    void signIn(){
        throw null;
    }
}
