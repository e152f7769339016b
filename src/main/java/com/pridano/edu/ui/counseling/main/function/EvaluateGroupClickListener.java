/*
 * Sends a click on the evaluate group to the holder's callback as openEvaluate, and ignores the
 * click when that callback is null.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.view.View;

class EvaluateGroupClickListener implements View.OnClickListener {
    final FunctionHolder holder;

    EvaluateGroupClickListener(FunctionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openEvaluate();
        }

    }
}
