/*
 * View holder for TitleItem rows that inflates the caption layout and sets the caption's text from
 * the item's title on each bind.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pridano.edu.R;

public class TitleHolder extends ReservationAdapter.ItemHolder<TitleItem> {

    TextView title;

    public TitleHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.counsel_item_reservation_caption);
    }

    @Override
    public void bind(TitleItem item) {
        super.bind(item);
        this.title.setText(item.title);
    }
}
