/*
 * Sign-in callbacks: success, the user, extra data for an account, and separate account and
 * password error hints.
 */
package com.pridano.edu.presenter;

import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;

public interface SignInView extends BaseView {

  void showSignInSuccess();

  void showExtra(CharSequence account, Extra extra);

  void showUser(User user);

  void showAccountError(String hint);

  void showPasswordError(String hint);
}
