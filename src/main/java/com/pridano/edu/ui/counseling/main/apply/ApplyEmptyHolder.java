/*
 * Renders the empty reservation card from adapter_counsel_reservation_empty. It wires the card's
 * reservation view so taps reach the CounselingListener's openReservation through
 * ReservationClickListener.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.R;

public class ApplyEmptyHolder extends CounselingAdapter.ItemHolder<EmptyItem> {
    /**
     * May be null; ReservationClickListener checks it on each tap.
     */
    final CounselingAdapter.CounselingListener callback;

    /**
     * Assigned by ApplyEmptyHolder_ViewBinding.
     */
    View reservation;

    public ApplyEmptyHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.adapter_counsel_reservation_empty);
        this.callback = callback;
    }

    @Override
    public void bind(EmptyItem item) {
        super.bind(item);
        reservation.setOnClickListener(new ReservationClickListener(this));
    }
}
