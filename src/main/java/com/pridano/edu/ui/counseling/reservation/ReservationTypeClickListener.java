/*
 * Handles a click on one reservation type cell. It reports the type's id to the holder's listener
 * through onTypeSelected, and ignores the click when the holder has no listener.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferReservationType;
import android.view.View;

class ReservationTypeClickListener implements View.OnClickListener {
    final TypeHolder holder;
    final ReferReservationType referType;

    ReservationTypeClickListener(TypeHolder holder, ReferReservationType referType) {
        this.holder = holder;
        this.referType = referType;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            this.holder.listener.onTypeSelected(referType.id);
        }
    }
}
