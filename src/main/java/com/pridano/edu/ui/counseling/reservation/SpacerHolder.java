/*
 * View holder that inflates the reservation spacer layout for a SpacerItem and leaves binding
 * entirely to the ItemHolder base class.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class SpacerHolder extends ReservationAdapter.ItemHolder<SpacerItem> {

    public SpacerHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.counsel_item_reservation_spacer);
    }

    @Override
    public void bind(SpacerItem item) {
        super.bind(item);
    }
}
