/*
 * Dialog button handler that finishes the host screen; the stored context must be an Activity, or
 * the cast throws ClassCastException.
 */
package com.pridano.edu.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final Context context;

    FinishActivityClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity)this.context).finish();
    }
}
