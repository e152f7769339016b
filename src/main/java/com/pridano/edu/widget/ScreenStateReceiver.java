/*
 * Broadcast receiver that flips TimeTextSwitcher's enabled flag on screen-off and user-present,
 * then lets the switcher's updateRunning act on it.
 */
package com.pridano.edu.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the switcher's flipping while the screen is off and resumes it once the user is back.
 */
class ScreenStateReceiver extends BroadcastReceiver {

    final TimeTextSwitcher switcher;

    ScreenStateReceiver(TimeTextSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            switcher.enabled = false;
            switcher.updateRunning();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            switcher.enabled = true;
            switcher.updateRunning();
        }
    }
}
