/*
 * Presenter contract for sign-in: checks the account input and signs in with account and password.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class SignInPresenter extends BasePresenter<SignInView> {

  public SignInPresenter(Context context, SignInView view) {
    super(context, view);
  }

  public abstract void validateInput(CharSequence account);

  public abstract void signIn(CharSequence account, CharSequence password);
}
