/*
 * Countdown that keeps the obtain-code button disabled and shows the remaining seconds. When it
 * finishes, it allows code requests again and restores the button's label and enabled state
 * through updateSmsCodeButton.
 */
package com.pridano.edu.ui.signin;

import android.os.CountDownTimer;
import android.widget.TextView;
import com.pridano.edu.R;

class SmsCountDownTimer extends CountDownTimer {
    final SignInFragment fragment;

    SmsCountDownTimer(SignInFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.canObtainSmsCode.set(true);
        fragment.updateSmsCodeButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView obtainSmsCode = fragment.obtainSmsCode;
        if (obtainSmsCode != null) {
            obtainSmsCode.setEnabled(false);
            // Integer division shows whole seconds, so 59,400 ms remaining displays as 59.
            fragment.obtainSmsCode.setText(fragment.getResources().getString(R.string.count_down_timer_sms_code_format, millisUntilFinished / 1000));
        }
    }
}
