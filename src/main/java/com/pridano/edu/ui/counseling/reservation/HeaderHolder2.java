/*
 * View holder that inflates the reservation wrap layout for a ReservationSpacerItem; its bind adds
 * nothing to the ItemHolder base behaviour.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class HeaderHolder2 extends ReservationAdapter.ItemHolder<ReservationSpacerItem> {

    HeaderHolder2(Context context, ViewGroup parent) {
        super(context, parent, R.layout.counsel_item_reservation_wrap);
    }

    @Override
    public void bind(ReservationSpacerItem item) {
        super.bind(item);
    }
}
