/*
 * Sign-in screen that uses a phone number and an SMS code. Tapping obtain-code validates the phone
 * number through the presenter. When the presenter answers with showExtra for the number still in
 * the field, the fragment stores the extra, enables sign-in and starts a one-minute countdown on
 * the code button. Signing in opens the terms screen first when the extra is missing or marks a
 * first login. When a user is returned, the fragment saves the token and user id, binds analytics
 * and push, and finishes with RESULT_OK. Editing the phone number drops the extra and stops the
 * countdown.
 */
package com.pridano.edu.ui.signin;

import android.app.Activity;
import android.content.Intent;
import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.network.TokenStore;
import app.stats.Analytics;
import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.SignInPresenter;
import com.pridano.edu.presenter.SignInView;
import com.pridano.edu.ui.developer.DeveloperFragment;
import com.pridano.edu.ui.terms.TermsFragment;
import com.pridano.edu.util.IntentNavigator;
import push.PushService;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

public class SignInFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, SignInView {

    /**
     * onActivityResult uses these codes to tell the terms screen's answer apart from a forwarded
     * sign-in result.
     */
    private static final int REQUEST_CODE_TERMS = 10086;
    private static final int REQUEST_CODE_SIGN_IN = 11098;

    /**
     * With accepted false the user is sent to the terms screen; a RESULT_OK from it calls this
     * again with true, which signs in with the current field contents.
     */
    private void loginIfTermsAccepted(boolean accepted) {
        if (phoneTextInputLayout == null || smsCodeTextInputLayout == null) return;
        Editable phone = phoneTextInputLayout.getEditText().getText();
        // Despite its name, this holds the text of the SMS code field.
        Editable password = smsCodeTextInputLayout.getEditText().getText();
        if (accepted) {
            if (presenter != null) {
                presenter.signIn(phone, password);
            }
        } else {
            IntentNavigator.openFragmentForResult(this, TermsFragment.class, REQUEST_CODE_TERMS);
        }
    }

    final void updateSmsCodeButton() {
        if (phoneTextInputLayout == null || obtainSmsCode == null) return;
        CharSequence phone = phoneTextInputLayout.getEditText().getText();
        // Only the length is checked: "12345678901" (11 characters) enables the button, while 10
        // or 12 characters or an empty field disable it.
        boolean enabled = !TextUtils.isEmpty(phone) && phone.length() == 11;
        obtainSmsCode.setEnabled(enabled);
        // Resetting the label replaces any countdown text left by SmsCountDownTimer.
        obtainSmsCode.setText(R.string.opt_obtain_smscode);
    }

    final void updateSignInButton() {
        if (phoneTextInputLayout == null || smsCodeTextInputLayout == null || signIn == null) return;
        CharSequence phone = phoneTextInputLayout.getEditText().getText();
        Editable sms = smsCodeTextInputLayout.getEditText().getText();
        // Sign-in needs an extra from showExtra, an 11-character phone number and a non-empty
        // code. Editing the phone number clears the extra, so a changed number keeps sign-in
        // disabled until a new code is obtained.
        boolean enabled = extra != null && !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(sms);
        signIn.setEnabled(enabled);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The isLoading check keeps repeated calls from showing the loading view again.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.showLoadingView(true);
        }
    }

    @Override
    public void showAccountError(String message) {
        // After an account is rejected, the user may request a code again.
        canObtainSmsCode.set(true);
        updateSmsCodeButton();
        showToast(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null && multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.hideLoadingView();
        }
    }

    @Override
    public void showPasswordError(String message) {
        showToast(message);
    }

    private long lastLogoClickTime;
    private int logoClickCount;

    // Ten taps on the logo, each within a second of the last, open the developer screen.
    void clickLogo() {
        // A gap of one second or more restarts the count. Taps every 0.3 s reach 10, while a
        // single 1.2 s pause drops the count back to 1.
        if (System.currentTimeMillis() - lastLogoClickTime >= TimeUnit.SECONDS.toMillis(1)) {
            logoClickCount = 0;
        }
        lastLogoClickTime = System.currentTimeMillis();
        logoClickCount += 1;
        if (logoClickCount >= 10) {
            // Both values reset after the developer screen opens, so reopening it takes another
            // ten taps.
            lastLogoClickTime = 0;
            logoClickCount = 0;
            IntentNavigator.openFragment(this, DeveloperFragment.class);
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.opt_sign_in);
    }

    @Override
    public void showSignInSuccess() {
        canObtainSmsCode.set(false);
        updateSmsCodeButton();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_in;
    }

    MultipleRefreshLayout multipleRefreshLayout;
    TextInputLayout phoneTextInputLayout;
    TextInputLayout smsCodeTextInputLayout;

    TextView obtainSmsCode;

    View signIn;


    void obtainSmsCode() {
        // Clearing extra first means a sign-in tap before showExtra answers goes to the terms
        // screen rather than signing in.
        extra = null;
        if (phoneTextInputLayout != null) {
            Editable phone = phoneTextInputLayout.getEditText().getText();
            if (presenter != null) {
                presenter.validateInput(phone);
            }
        }
    }

    void signIn() {
        // Signs in directly only when an extra exists and is not a first login; a first login or a
        // missing extra goes through the terms screen first.
        loginIfTermsAccepted(extra != null && !extra.firstlogin);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is created with each activity and released in onDestroyView.
        presenter = new SignInPresenterImpl(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TERMS:
                if (resultCode == Activity.RESULT_OK) {
                    loginIfTermsAccepted(true);
                }
                break;
            case REQUEST_CODE_SIGN_IN:
                if (resultCode == Activity.RESULT_OK) {
                    // Passes the success on to whatever started this activity.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            // Nulling the presenter makes later clicks skip it through the presenter null checks.
            presenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity without setting a result, so the caller receives the default
        // canceled result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getActivity().finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The phone watcher resets the extra and the countdown on every edit, and the code field
        // signs in on the keyboard's done action.
        phoneTextInputLayout.getEditText().addTextChangedListener(phoneTextWatcher);
        smsCodeTextInputLayout.getEditText().addTextChangedListener(smsCodeTextWatcher);
        smsCodeTextInputLayout.getEditText().setOnEditorActionListener(smsEditorActionListener);
    }

    @Override
    public void showExtra(CharSequence phone, Extra extra) {
        // An answer for a number the user has since changed is ignored, so an old extra is never
        // attached to a new number.
        if (phoneTextInputLayout != null
                && TextUtils.equals(phone, phoneTextInputLayout.getEditText().getText())) {
            this.extra = extra;
            updateSignInButton();

            if (smsCodeTextInputLayout != null) smsCodeTextInputLayout.getEditText().requestFocus();
            // Counts down one minute in one-second ticks; InputResetWatcher cancels the countdown
            // if the phone number changes.
            countDownTimer = new SmsCountDownTimer(this, TimeUnit.MINUTES.toMillis(1), TimeUnit.SECONDS.toMillis(1));
            countDownTimer.start();
        }
    }

    @Override
    public void showUser(User user) {
        if (user != null) {
            // The token and user id are saved before the activity finishes with RESULT_OK.
            TokenStore.saveToken(getContext(), user.token);
            TokenStore.saveUserId(getContext(), user.userID);

            // The user is registered in analytics only on a first login, as flagged by the extra
            // from the code request.
            if (extra != null && extra.firstlogin) {
                Analytics.get().registerUser(user.userID, "");
            }

            Analytics.get().updateUserAccount2(user.userID, "");
            PushService.get().bindAccount2(user.userID, null);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            // A null user is reported the same way as a password error, with a generic
            // server-response message.
            showPasswordError(getContext().getString(R.string.error_server_response));
        }
    }


    /**
     * Set to true after an account error or when the countdown finishes, and to false after a
     * successful sign-in.
     */
    final AtomicBoolean canObtainSmsCode = new AtomicBoolean(true);
    private final TextWatcher phoneTextWatcher = new InputResetWatcher(this);

    private final TextWatcher smsCodeTextWatcher = new SmsCodeTextWatcher(this);
    private final TextView.OnEditorActionListener smsEditorActionListener = new SmsEditorActionListener(this);
    private SignInPresenter presenter;
    /**
     * The running SMS countdown, or null; InputResetWatcher cancels it and sets it back to null.
     */
    CountDownTimer countDownTimer;
    /**
     * Result of the last code request for the current phone number. While it is null, sign-in
     * stays disabled.
     */
    Extra extra;
}
