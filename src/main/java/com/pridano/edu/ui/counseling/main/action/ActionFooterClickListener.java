/*
 * Click handler for the footer row that forwards any tap to the holder's listener as an openEvents
 * request, and does nothing when no listener was given.
 */
package com.pridano.edu.ui.counseling.main.action;

import android.view.View;

class ActionFooterClickListener implements View.OnClickListener {
    final ActionFooterHolder holder;

    ActionFooterClickListener(ActionFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openEvents();
        }
    }
}
