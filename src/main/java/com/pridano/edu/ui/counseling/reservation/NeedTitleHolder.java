/*
 * The label row of the reservation form. It inflates the label layout, and bind copies the section
 * item's title into the title view that NeedTitleHolder_ViewBinding supplies.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pridano.edu.R;

public class NeedTitleHolder extends ReservationAdapter.ItemHolder<SectionItem> {
    TextView title;

    NeedTitleHolder(Context context, ViewGroup view) {
        super(context, view, R.layout.counsel_item_reservation_label);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);

        this.title.setText(item.title);
    }
}
