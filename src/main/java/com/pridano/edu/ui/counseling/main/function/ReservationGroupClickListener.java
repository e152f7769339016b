/*
 * Calls openReservationReview on the holder's callback when the reservation group is clicked; with
 * a null callback the click does nothing.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.view.View;

class ReservationGroupClickListener implements View.OnClickListener {
    final FunctionHolder holder;

    ReservationGroupClickListener(FunctionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openReservationReview();
        }
    }
}
