/*
 * Supplies a row built from the reservation footer layout. Its constructor takes no callback, so
 * unlike ReservationHolder it attaches no click handling.
 */
package com.pridano.edu.ui.counseling.main.reservation;

import android.content.Context;
import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.ui.counseling.main.ListItem;

// Holder that only inflates its layout and binds no data.
public class ReservationFooterHolder extends CounselingAdapter.ItemHolder<ListItem> {
    private Context context;

    public ReservationFooterHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_reservation_footer);

        this.context = context;

    }

}
