package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Row without data. bind adds nothing beyond the base class.
 */
public class HeaderHolder extends ReservationAdapter.ItemHolder<HeaderItem> {

    public HeaderHolder(Context context, ViewGroup container) {
        super(context, container, 2131492905);
    }

    @Override
    public void bind(HeaderItem item) {
        super.bind(item);
    }
}
