package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Row for SpacerItem; it shows only its layout and binds no data.
 */
public class SpacerHolder extends ReservationAdapter.ItemHolder<SpacerItem> {

    public SpacerHolder(Context context, ViewGroup parent) {
        super(context, parent, 2131493018);
    }

    @Override
    public void bind(SpacerItem item) {
        super.bind(item);
    }
}
