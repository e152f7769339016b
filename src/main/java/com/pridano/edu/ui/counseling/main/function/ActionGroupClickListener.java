/*
 * Forwards a click on the action group view to the holder's callback as an openEvents request, and
 * does nothing when no callback was supplied.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.view.View;

class ActionGroupClickListener implements View.OnClickListener {
    final FunctionHolder holder;

    ActionGroupClickListener(FunctionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openEvents();
        }
    }
}
